package com.yandex.passport.internal.report

/**
 * A report param: a named pair, the uid, a text under the name its kind stands for (0 master
 * token, 3 uid, 17 id), or the login properties, marked as changed or first seen.
 */
open class KeyValueParam(private val paramName: String, private val param: String?) : ReportParam {

    constructor(uid: Any?) : this("uid", uid?.toString())

    constructor(text: Any?, kind: Int) : this(
        when (kind) {
            0 -> "master_token"
            3 -> "uid"
            17 -> "id"
            else -> "value"
        },
        text?.toString(),
    )

    /** The login properties, with whether they changed since the last report. */
    constructor(properties: Any?, changed: Boolean) :
        this(if (changed) "properties_changed" else "properties", properties?.toString())

    override fun isEnabled(): Boolean = true

    override fun getName(): String = paramName

    override fun getValue(): String = param.toString()
}
