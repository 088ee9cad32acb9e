package com.velnovan.nf.x.http.request.bean

/**
 * An amount in fen.
 */
data class S_Mny(var money: Int = 0)
