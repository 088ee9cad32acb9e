package com.velnovan.nf.x.utils;

/**
 * 辅助代理类的基类
 */
public class Proxy {
}
