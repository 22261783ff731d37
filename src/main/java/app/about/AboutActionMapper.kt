/*
 * Turns one event from an About screen stream into the work it starts, chosen by a fixed index: a
 * Completable that runs an AboutActionRunnable, the device info stream, or a two-second timer. The
 * incoming value is never read, and callers cast the result to the type their index yields.
 */
package app.about

import com.yandex.passport.internal.methods.performer.LambdaDispatcher
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class AboutActionMapper(private val presenter: AboutPresenter, private val index: Int) : (Any) -> Any {
    override fun invoke(v: Any): Any {
        // Mapper indices differ from runnable indices: 0 runs 4 (back), 1 runs 2 (privacy), 4 runs
        // 0, 5 runs 3 (answers), and any other index, such as 6, runs 5 (license).
        return when(index){
            0 -> io.reactivex.Completable.fromAction(AboutActionRunnable(presenter, 4))
            1 -> io.reactivex.Completable.fromAction(AboutActionRunnable(presenter, 2))
            2 -> presenter.deviceInfoProvider.deviceInfoFlow()
            // Two seconds on, the clipboard message is taken off the state (LambdaDispatcher 12).
            3 -> Observable.timer(2, TimeUnit.SECONDS)
                .doOnNext { tick -> presenter.updateState { LambdaDispatcher(12).invoke(it, tick) as AboutViewState } }
                .ignoreElements()
            4 -> io.reactivex.Completable.fromAction(AboutActionRunnable(presenter, 0))
            5 -> io.reactivex.Completable.fromAction(AboutActionRunnable(presenter, 3))
            else -> io.reactivex.Completable.fromAction(AboutActionRunnable(presenter, 5))
        }
    }
}
