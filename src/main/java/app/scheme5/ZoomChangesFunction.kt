package app.scheme5

import app.scheme2.ZoomFunctionAdapter
import com.yandex.metrokit.scheme_window.surface.ZoomLevel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlin.jvm.internal.FunctionReferenceImpl

class ZoomChangesFunction(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags), (Any?) -> Any? {

    /**
     * Unlike the sibling references, this builds a new stream on every call from the view's zoom
     * provider: the scheme's zoom level, then each change of its value, listened to on the main
     * thread. The cast throws unless the view is a SchemeViewPresenter.
     */
    override fun invoke(p1: Any?): Any? {
        val view = p1 as SchemeViewPresenter
        val zoomProvider = view.schemeView.zoomProvider
        val zoomFunction = ZoomFunctionAdapter(11, zoomProvider)
        val zooms = Observable.create(zoomFunction).subscribeOn(AndroidSchedulers.mainThread())
        val changeLambda = com.yandex.passport.sloth.url.SchemeMapperFunction(27)
        val changeFunction = ZoomFunctionAdapter(12, changeLambda)
        return zooms.distinctUntilChanged<Any?>(changeFunction)
    }

    companion object {
        @JvmField
        val INSTANCE = ZoomChangesFunction(
            1,
            SchemeViewPresenter::class.java,
            "zoomChanges",
            "zoomChanges()Lio/reactivex/Observable;",
            0,
        )
    }
}
