/*
 * Drives the tickets screen from a single NFC card read, starting in the loading state. The view's
 * back intent is wired to the navigator. The read runs on the io scheduler, and its result is
 * logged and mapped to a view state. States reach the view on the main thread.
 */
package ticket.list

import android.util.Log
import app.binding.BindScope
import app.nfc.NfcReader
import app.presenter.LifecyclePresenter
import app.statusbar.StatusBarController
import common.either.Either
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TicketListPresenter(
    private val nfcReader: NfcReader,
    private val navigator: TicketNavigator,
    private val statusBarController: StatusBarController
) : LifecyclePresenter<NfcCardViewState>(LoadingState) {

    override fun createViewState() = statusBarController

    override fun handleLifecycleEvent(subscriptions: BindScope) {
        subscriptions.add(intent(TicketsView::backIntent)
            .subscribe { navigator.goBack() })

        // startWith emits LoadingState before the read finishes, so the view shows progress while
        // the card is read.
        subscriptions.add(
                Observable.fromCallable(nfcReader::read)
                    .doOnNext(::logReadResult)
                    .map(::makeViewState)
                    .cast(NfcCardViewState::class.java)
                    // A failed read shows the unsupported card state.
                    .onErrorReturn { UnsupportedState }
                    .startWith(LoadingState)
                    .subscribeOn(Schedulers.io())
                    // States are rendered on the main thread.
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(state)
        )
    }

    /** The tickets list closed (LambdaDispatcher 6's action). */
    fun back() = navigator.goBack()

    private fun logReadResult(result: Either<Throwable, List<TicketItem>>) {
        Log.d("TicketListPresenter", "Card read result: $result")
    }

    /**
     * A left value maps to UnsupportedState and a right list to Result, so an empty list still
     * gives a Result.
     */
    private fun makeViewState(result: Either<Throwable, List<TicketItem>>): NfcCardViewState =
        result.fold({ UnsupportedState }, { Result(it) })
}
