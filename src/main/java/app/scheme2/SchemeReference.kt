/*
 * Function reference that returns a SchemeHolder's scheme; a receiver of any other type throws
 * ClassCastException at the cast.
 */
package app.scheme2

import app.di3.SchemeHolder
import kotlin.jvm.internal.FunctionReferenceImpl

object SchemeReference : FunctionReferenceImpl(
    1,
    SchemeHolder::class.java,
    "scheme",
    "scheme()Lru/yandex/metro/scheme/domain/model/Scheme;",
    0,
), (Any?) -> Any? {
    override fun invoke(component: Any?): Any? = (component as SchemeHolder).scheme
}
