package com.yandex.passport.common.url

/** A url for logs: its scheme, host and path, with the query and fragment (which may hold tokens) cut off. */
fun String.redact(): String = substringBefore('?').substringBefore('#')
