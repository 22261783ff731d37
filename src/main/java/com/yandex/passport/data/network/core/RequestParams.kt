/*
 * Bundles a parameter, a source label and the suspend function that turns that parameter into a
 * Result.
 */
package com.yandex.passport.data.network.core

data class RequestParams<P, R>(
    val param: P,
    val source: String,
    val request: suspend (P) -> Result<R>
) {
    override fun toString(): String = "Params(param=$param, source=$source, request=$request)"
}
