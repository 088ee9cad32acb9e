package com.velnovan.nf.x.service;

import cn.jpush.android.service.JCommonService;

/**
 * Description: 推送
 */
public class PushService extends JCommonService {
}
