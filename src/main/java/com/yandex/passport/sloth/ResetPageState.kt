package com.yandex.passport.sloth

/** A report of a session's step, with its details. */
data class ResetPageState(val state: WebViewCreator, val fields: Map<String, Any>)
