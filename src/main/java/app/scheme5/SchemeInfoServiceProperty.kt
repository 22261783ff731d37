/*
 * Wraps SchemeHolder.schemeInfoService() as a one-argument function reference. INSTANCE is the
 * shared object, and its signature names the returned SchemeInfoService type.
 */
package app.scheme5

import app.di3.SchemeHolder
import kotlin.jvm.internal.FunctionReferenceImpl

class SchemeInfoServiceProperty(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        // An argument that is not a SchemeHolder throws ClassCastException.
        val holder = p1 as SchemeHolder
        return holder.schemeInfoService()
    }

    companion object {
        @JvmField
        val INSTANCE = SchemeInfoServiceProperty(
            1,
            SchemeHolder::class.java,
            "schemeInfoService",
            "schemeInfoService()Lru/yandex/metro/scheme/domain/SchemeInfoService;",
            0,
        )
    }
}
