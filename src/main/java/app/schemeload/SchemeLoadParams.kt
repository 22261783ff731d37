package app.schemeload

import com.yandex.metrokit.scheme.SchemeId

/** A scheme to load ([key], from its summary) with the request's label and ends (LambdaDispatcher 20). */
data class SchemeLoadParams(val key: SchemeId, val label: String?, val start: String?, val end: String?)
