/*
 * Function-reference object for ScreenContract.updateSchemeListIntent; it reads nothing from the
 * screen and emits a single Unit.
 */
package scheme.picker

import kotlin.jvm.internal.FunctionReferenceImpl
import io.reactivex.Observable

class UpdateSchemeListRef(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), (Any?) -> Any? {

    override fun invoke(p0: Any?): Any {
        p0 as ScreenContract
        // Emits once per subscription and then completes.
        return Observable.just(Unit)
    }

    companion object {
        @JvmField
        val INSTANCE = UpdateSchemeListRef(
            1, ScreenContract::class.java, "updateSchemeListIntent",
            "updateSchemeListIntent()Lio/reactivex/Observable;", 0
        )
    }
}
