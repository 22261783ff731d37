package com.yandex.passport.common.url

import android.net.Uri

/** The value of the url's query parameter [name], if it has one. */
fun String.findParam(name: String): String? = Uri.parse(this).getQueryParameter(name)

/** The value of [name] among the url's query parameters, or else among its fragment's (`#a=b&c=d`). */
fun String.findParamValue(name: String): String? =
    findParam(name) ?: Uri.parse(this).encodedFragment?.let { Uri.parse("?$it").getQueryParameter(name) }
