// Stand-in for Channel (not served): an in-process event bus over a coroutine broadcast channel.
// sendEvent/sendTag post to every open subscription; receiveEvent/receiveTag subscribe for the
// life of a LifecycleOwner.
@file:Suppress("DEPRECATION", "OPT_IN_USAGE")

package com.drake.channel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

@Suppress("ObjectPropertyName")
val _channel = BroadcastChannel<ChannelEvent<Any>>(Channel.BUFFERED)

/** The payload of events sent by sendTag, so they only reach receiveTag. */
private object ChannelTag

private val sendScope = ChannelScope()

fun sendEvent(event: Any, tag: String? = null): Job = sendScope.launch {
    _channel.send(ChannelEvent(event, tag))
}

fun sendTag(tag: String?): Job = sendScope.launch {
    _channel.send(ChannelEvent(ChannelTag, tag))
}

/** Receives events of type [T] whose tag is one of [tags] (any tag if none are given). */
inline fun <reified T> LifecycleOwner.receiveEvent(
    vararg tags: String? = emptyArray(),
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    noinline block: suspend CoroutineScope.(event: T) -> Unit
): Job = ChannelScope(this, lifeEvent).launch {
    for (bus in _channel.openSubscription()) {
        val event = bus.event
        if (event is T && (tags.isEmpty() || tags.contains(bus.tag))) block(event)
    }
}

/** Receives tags sent by sendTag that are one of [tags] (any if none are given). */
fun LifecycleOwner.receiveTag(
    vararg tags: String? = emptyArray(),
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    block: suspend CoroutineScope.(tag: String) -> Unit
): Job = ChannelScope(this, lifeEvent).launch {
    for (bus in _channel.openSubscription()) {
        val tag = bus.tag
        if (bus.event === ChannelTag && tag != null && (tags.isEmpty() || tags.contains(tag))) block(tag)
    }
}
