/*
 * Property reference that reads schemeLanguage from a SchemeSummaryFlow, yielding the stream
 * SchemeLanguageHolder switches to.
 */
package app.scheme2

import kotlin.jvm.internal.PropertyReference1Impl

object SchemeLanguageReference : PropertyReference1Impl(
    SchemeSummaryFlow::class.java,
    "schemeLanguage",
    "getSchemeLanguage()Lio/reactivex/Observable;",
    0,
) {
    override fun get(receiver: Any?): Any? = (receiver as SchemeSummaryFlow).schemeLanguage
}
