package rateapp

import app.binding.BindScope
import app.dispatch4.BasePresenter
import app.rx.RateAppFlow
import io.reactivex.CompletableSource
import io.reactivex.functions.Function
import ru.yandex.metro.R

/**
 * The rate-app dialog's presenter: its action button runs the [flow]'s step (RateAppActions 0), the
 * decline button and hiding the card close it (1, 2).
 */
internal class RateAppPresenter(val flow: RateAppFlow) :
    BasePresenter<CardSheetState>(CardSheetState(if (flow.variant == 6) R.string.rate_app_nps else R.string.rate_app_review)) {

    @Suppress("UNCHECKED_CAST")
    override fun bind(scope: BindScope) {
        scope.add(intent<Any?>(UpdateIntentAccessor).switchMapCompletable(FunctionAdapter(0, RateAppActions(this, 0)) as Function<Any?, CompletableSource>))
        scope.add(intent<Any?>(DeclineIntentAccessor).switchMapCompletable(FunctionAdapter(1, RateAppActions(this, 1)) as Function<Any?, CompletableSource>))
        scope.add(intent<Any?>(CloseIntentAccessor).switchMapCompletable(FunctionAdapter(2, RateAppActions(this, 2)) as Function<Any?, CompletableSource>))
    }
}
