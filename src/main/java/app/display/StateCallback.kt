/*
 * Wraps an Int consumer as a function object that forwards each state unchanged.
 */
package app.display

class StateCallback(val callback: (Int) -> Unit) : (Int) -> Unit {
    fun handleState(state: Int) {
        callback.invoke(state)
    }

    override fun invoke(state: Int) {
        handleState(state)
    }
}
