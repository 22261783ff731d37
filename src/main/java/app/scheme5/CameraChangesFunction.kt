/*
 * Lets the camera-change stream of a SchemeViewPresenter's scheme view be passed around as a
 * one-argument function object. Callers share INSTANCE, whose metadata names cameraChanges
 * returning an Observable.
 */
package app.scheme5

import kotlin.jvm.internal.FunctionReferenceImpl

class CameraChangesFunction(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        // Any argument that is not a SchemeViewPresenter throws ClassCastException.
        val view = p1 as SchemeViewPresenter
        return view.schemeView.cameraChanges
    }

    companion object {
        @JvmField
        val INSTANCE = CameraChangesFunction(
            1,
            SchemeViewPresenter::class.java,
            "cameraChanges",
            "cameraChanges()Lio/reactivex/Observable;",
            0,
        )
    }
}
