package com.yandex.passport.common.network

import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request

/**
 * Builds a backend request on a base url: its path, headers and query parameters; with form
 * parameters it is a POST of a form, else a GET.
 */
class RequestBuilder(baseUrl: String) {

    private val url = baseUrl.toHttpUrl().newBuilder()
    private val headers = LinkedHashMap<String, String>()
    private val form = FormBody.Builder()
    private var hasForm = false

    /** The same builder as R8's default-argument call gives it (the mask of the defaults taken). */
    constructor(baseUrl: String, @Suppress("UNUSED_PARAMETER") defaultsMask: Int) : this(baseUrl)

    /** [setPath], [addHeader], [addParameter] under the names the account performers use. */
    fun path(path: String) = setPath(path)

    fun header(name: String, value: String?) = addHeader(name, value)

    fun param(name: String, value: String?) = addParameter(name, value)

    /** A path under the base url's (`PhoneAuthHelper`). */
    fun addPath(path: String) {
        url.addEncodedPathSegments(path.removePrefix("/"))
    }

    /** [addParameter] under the name `PhoneAuthHelper` uses. */
    fun addParam(name: String, value: String?) = addParameter(name, value)

    fun setPath(path: String) {
        url.encodedPath(if (path.startsWith("/")) path else "/$path")
    }

    fun addHeader(name: String, value: String?) {
        if (value != null) headers[name] = value
    }

    /** A query parameter; a null value is left out. */
    fun addParameter(name: String, value: String?) {
        if (value != null) url.addQueryParameter(name, value)
    }

    fun addParams(params: Map<String, String>) {
        for ((name, value) in params) addParameter(name, value)
    }

    /** A form field of the body; a null value is left out. */
    fun addFormParam(name: String, value: String?) {
        if (value != null) {
            form.add(name, value)
            hasForm = true
        }
    }

    fun build(): Request {
        val builder = Request.Builder().url(url.build())
        for ((name, value) in headers) builder.header(name, value)
        if (hasForm) builder.post(form.build())
        return builder.build()
    }
}
