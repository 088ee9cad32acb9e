// Stand-in for Channel (not served): one event on the shared channel, with an optional tag.
package com.drake.channel

data class ChannelEvent<T>(val event: T, val tag: String? = null)
