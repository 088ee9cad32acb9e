/*
 * Suspends on a channel subscription and hands each matching string event to block one at a time,
 * so a slow block delays later events. consume cancels the subscription when the loop ends or
 * block throws.
 */
package com.velnovan.nf.x.ui.activity.car

import com.drake.channel._channel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consume

/**
 * 从频道接收字符串事件，标签列表为空或包含事件标签时执行[block]
 */
suspend fun CoroutineScope.receiveEventLoop(tags:Array<String>,block: suspend CoroutineScope.(Any) -> Unit)
{
    // 从频道接收事件
    _channel.openSubscription().consume {
    for (event in this)
    {
        if (event.event !is String)
        {
            continue
        }
        // 如果标签列表为空，或事件标签在列表中，则执行事件函数
        if (tags.isEmpty() || event.tag in tags)
        {
            block(event.event)
        }
    }
    }
}
