package com.velnovan.nf.x.event

/**
 * Step header of the authentication flow: the title to show and the stage index
 * (0 ID card, 1 face / hand-held photo, 2 driving licence).
 */
data class E_Top(var name: String = "", var index: Int = 0)
