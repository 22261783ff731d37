package com.yandex.passport.sloth

/** A report of a session's step (a [WebViewCreator] step, or a report's name), with its details. */
data class ResetPageState(val state: Any, val fields: Map<String, Any>) {

    constructor(eventName: String, parameters: Map<String, String> = emptyMap()) :
        this(state = eventName, fields = parameters)
}
