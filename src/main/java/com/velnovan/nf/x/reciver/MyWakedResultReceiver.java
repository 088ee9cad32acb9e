/*
 * Subclasses JPush's waked-result receiver without overriding anything, so inherited behavior
 * applies.
 */
package com.velnovan.nf.x.reciver;

import cn.jpush.android.service.WakedResultReceiver;

public class MyWakedResultReceiver extends WakedResultReceiver {
}
