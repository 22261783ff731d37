package com.yandex.passport.data.network.core

data class RequestParams(
    val param: CommandEntry,
    val source: String,
    val request: (Any?) -> Any?
) {
    /**
     * Replaces the generated toString so the label reads Params, not RequestParams.
     */
    override fun toString(): String = "Params(param=$param, source=$source, request=$request)"
}
