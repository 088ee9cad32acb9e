/*
 * Layout selector that returns one fixed layout for every model and position.
 */
package com.velnovan.nf.x.ui.fragment

class PayFragmentHBStagingLayoutType2(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(models: Any, position: Int): Int {
        return layout
    }
}
