package com.yandex.passport.common.network

/**
 * A request's path and form fields, gathered before its base url is had (the frame
 * `data/network/PhoneConfirmContinuation` keeps one across the factory's suspension), then put on the
 * [RequestBuilder] made on that url. A null value is left out, as [RequestBuilder.addFormParam] does.
 */
class RequestPayload(private val path: String) {

    private val fields = LinkedHashMap<String, String?>()

    fun add(name: String, value: String?) {
        fields[name] = value
    }

    fun applyTo(request: RequestBuilder) {
        request.setPath(path)
        for ((name, value) in fields) request.addFormParam(name, value)
    }
}
