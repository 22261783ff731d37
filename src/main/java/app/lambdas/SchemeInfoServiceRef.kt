/*
 * Wraps the schemeInfoService call on a SchemeHolder as a one-argument function reference, so it
 * can be passed wherever an (Any?) -> Any? is expected.
 */
package app.lambdas

import kotlin.jvm.internal.FunctionReferenceImpl
import app.di3.SchemeHolder as SchemeComponent

class SchemeInfoServiceRef(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        // A p1 that is not a SchemeHolder throws ClassCastException; arity 1 below matches this
        // single parameter.
        return (p1 as SchemeComponent).schemeInfoService()
    }

    companion object {
        @JvmField
        val instance = SchemeInfoServiceRef(
            1,
            SchemeComponent::class.java,
            "schemeInfoService",
            "schemeInfoService()Lru/yandex/metro/scheme/domain/SchemeInfoService;",
            0
        )
    }
}
