package app.debug

import com.jakewharton.rxbinding2.widget.RxCompoundButton
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1 is the receiver. The name and signature strings are metadata, and invoke never reads
 * them.
 */
object MapkitBannerEnableRef : FunctionReferenceImpl(1, ScreenTextSource::class.java, "mapkitBannerSetEnable",
    "mapkitBannerSetEnable()Lio/reactivex/Observable;", 0), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val _recv_ = p1 as ScreenTextSource
        // Only a DebugView is accepted. Checked changes of mapkitBannerEnable are emitted without
        // the current value.
        val view = _recv_ as DebugPanelViewHolder
        return RxCompoundButton.checkedChanges(view.mapkitBannerEnable).skipInitialValue()
    }

}
