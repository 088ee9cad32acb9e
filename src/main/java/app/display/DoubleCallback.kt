/*
 * Adapts a Double consumer into an M0_2 consumer by passing on d() converted to Double.
 */
package app.display

import D.M0_2

class DoubleCallback(val callback: (Double) -> Unit) : (M0_2) -> Unit {
    fun handleValue(value: M0_2) {
        callback.invoke(value.d().toDouble())
    }

    override fun invoke(value: M0_2) {
        handleValue(value)
    }
}
