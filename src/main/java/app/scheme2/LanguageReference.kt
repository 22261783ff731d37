/*
 * Function reference that takes a SchemeHolder and returns its languageUseCase value, fetched with
 * get() and cast to SchemeSummaryFlow.
 */
package app.scheme2

import app.di3.SchemeHolder
import kotlin.jvm.internal.FunctionReferenceImpl

object LanguageReference : FunctionReferenceImpl(
    1,
    SchemeHolder::class.java,
    "languageUseCase",
    "languageUseCase()Lru/yandex/metro/scheme/domain/SchemeLanguageUseCase;",
    0,
), (Any?) -> Any? {
    override fun invoke(component: Any?): Any? =
        (component as SchemeHolder).languageUseCase.get() as SchemeSummaryFlow
}
