/*
 * Singleton holding the base URL; its setter is private to this object.
 */
package com.velnovan.nf.x.http

object HttpURLConfig {

	var baseUrl = "https://interface.rental.example/"
		private set
}
