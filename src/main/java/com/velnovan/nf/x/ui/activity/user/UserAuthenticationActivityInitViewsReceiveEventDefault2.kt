package com.velnovan.nf.x.ui.activity.user

import com.drake.channel._channel
import com.velnovan.nf.x.event.E_Top
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consume

/**
 * suspend监听消息
 */
suspend fun CoroutineScope.receiveEventDefault2(vararg tags: String, block: suspend CoroutineScope.(Any?) -> Unit) {
    // Loops until the channel ends. Only E_Top payloads reach block, and only when tags is empty
    // or contains event.tag.
    _channel.openSubscription().consume {
    for (event in this) {
        if (event.event is E_Top) {
            if (tags.isEmpty() || tags.contains(event.tag)) block(event.event)
        }
    }
    }
}
