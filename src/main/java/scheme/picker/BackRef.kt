/*
 * Function-reference object standing for ScreenContract.backIntent: invoking it with a screen
 * builds that screen's stream of back intents. The shared INSTANCE carries the name and JVM
 * signature that this reference reports.
 */
package scheme.picker

import app.ui.BackCallback
import com.jakewharton.rxbinding3.appcompat.navigationClicks
import kotlin.jvm.internal.FunctionReferenceImpl
import io.reactivex.Observable

class BackRef(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), (Any?) -> Any? {

    override fun invoke(p0: Any?): Any {
        // Requires a SearchScreen; any other ScreenContract implementation throws
        // ClassCastException here.
        val _this = p0 as SearchScreen
        val backClicks = _this.toolbar.navigationClicks()
        val mapper = BackCallback(4)
        // Back intents come from two sources, toolbar navigation clicks and backService mapped
        // with BackCallback(4).
        return Observable.merge(backClicks, _this.backService.observeBack(mapper))
    }

    companion object {
        @JvmField
        val INSTANCE = BackRef(
            1, ScreenContract::class.java, "backIntent",
            "backIntent()Lio/reactivex/Observable;", 0
        )
    }
}
