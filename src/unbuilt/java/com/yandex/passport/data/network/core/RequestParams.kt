package com.yandex.passport.data.network.core

import kotlin.jvm.functions.Function1
data class RequestParams(
    val param: CommandEntry,
    val source: String,
    val request: Function1<Any?, Any?>
) {
    /**
     * Replaces the generated toString so the label reads Params, not RequestParams.
     */
    override fun toString(): String = "Params(param=$param, source=$source, request=$request)"
}
