package com.yandex.passport.data.network.core

import app.functional.UnaryFunction

data class RequestParams(
    val param: CommandEntry,
    val source: String,
    val request: UnaryFunction
) {
    /**
     * Replaces the generated toString so the label reads Params, not RequestParams.
     */
    override fun toString(): String = "Params(param=$param, source=$source, request=$request)"
}
