/*
 * Holds three boolean outcome flags, each false until explicitly set.
 */
package com.velnovan.nf.x.disbean

data class ReturnResult (
	var isToUseBLE : Boolean = false,
	var isSuccess : Boolean = false,
	var isFreeOrder : Boolean = false
)
