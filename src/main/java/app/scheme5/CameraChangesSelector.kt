/*
 * Exposes, as a shared function-reference INSTANCE, the step from a SchemeViewPresenter to its
 * scheme view's cameraChanges Observable. The reference is described by the name and signature
 * given below.
 */
package app.scheme5

import kotlin.jvm.internal.FunctionReferenceImpl

class CameraChangesSelector(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        // The argument must be a SchemeViewPresenter, or ClassCastException is thrown.
        val view = p1 as SchemeViewPresenter
        return view.schemeView.cameraChanges
    }

    companion object {
        @JvmField
        val INSTANCE = CameraChangesSelector(
            1,
            SchemeViewPresenter::class.java,
            "cameraChanges",
            "cameraChanges()Lio/reactivex/Observable;",
            0,
        )
    }
}
