// Stand-in for Drake Net (not served): a counter that ticks every [period] on the main thread,
// from [start] towards [end] (down when start > end; end = -1 never ends).
package com.drake.net.time

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class Interval(
    private val end: Long,
    private val period: Long,
    private val unit: TimeUnit,
    private val start: Long = 0,
    private val initialDelay: Long = 0
) {
    private val subscribers = ArrayList<Interval.(Long) -> Unit>()
    private val finishers = ArrayList<Interval.(Long) -> Unit>()
    private var job: Job? = null

    private var count = start

    /** Called on every tick with the count. */
    fun subscribe(block: Interval.(Long) -> Unit): Interval {
        subscribers.add(block)
        return this
    }

    /** Called once when the count reaches [end]. */
    fun finish(block: Interval.(Long) -> Unit): Interval {
        finishers.add(block)
        return this
    }

    /** Cancels the interval when [lifecycleOwner] reaches [lifeEvent]. */
    fun life(lifecycleOwner: LifecycleOwner, lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY): Interval {
        lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == lifeEvent) {
                    source.lifecycle.removeObserver(this)
                    cancel()
                }
            }
        })
        return this
    }

    /** Starts counting from [start]; a running interval is restarted. */
    fun start(): Interval {
        job?.cancel()
        count = start
        val step = if (end != -1L && start > end) -1 else 1
        job = CoroutineScope(Dispatchers.Main).launch {
            delay(unit.toMillis(initialDelay))
            while (true) {
                subscribers.forEach { it(count) }
                if (end != -1L && count == end) {
                    finishers.forEach { it(count) }
                    break
                }
                count += step
                delay(unit.toMillis(period))
            }
        }
        return this
    }

    fun cancel() {
        job?.cancel()
        job = null
    }
}
