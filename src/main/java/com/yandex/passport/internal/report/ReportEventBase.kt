package com.yandex.passport.internal.report

/** An analytics event, named under its parent event's name ("parent.name"). */
open class ReportEventBase(private val parent: ReportEventBase?, private val name: String) {

    val eventName: String
        get() = if (parent == null) name else "${parent.eventName}.$name"

    override fun toString(): String = eventName
}
