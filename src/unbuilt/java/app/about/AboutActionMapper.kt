package app.about

import com.yandex.passport.internal.methods.performer.C0_2
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * The index picks the reaction to an intent and the emitted value is ignored. Any index above 5
 * gives the license action.
 */
class AboutActionMapper(private val presenter: AboutPresenter, private val index: Int) : (Any) -> Any {
    override fun invoke(v: Any): Any {
        return when(index){
            0 -> LazyAction(3, AboutActionRunnable(presenter, 4))
            1 -> LazyAction(3, AboutActionRunnable(presenter, 2))
            2 -> presenter.deviceInfoProvider.deviceInfoFlow()
            // Combines the presenter with a two-second timer, wrapped as an ObservableResult.
            3 -> ObservableResult(presenter.combineWith(Observable.timer(2, TimeUnit.SECONDS), C0_2(12)))
            4 -> LazyAction(3, AboutActionRunnable(presenter, 0))
            5 -> LazyAction(3, AboutActionRunnable(presenter, 3))
            else -> LazyAction(3, AboutActionRunnable(presenter, 5))
        }
    }
}
