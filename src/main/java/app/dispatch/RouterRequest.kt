package app.dispatch

import com.yandex.passport.internal.ui.bouncer.BouncerWishSource
import com.yandex.passport.internal.ui.bouncer.loading.LoadingFinishLambda
import com.yandex.passport.internal.ui.bouncer.loading.LoadingViewBinder
import com.yandex.passport.internal.ui.bouncer.model.BouncerEffect
import com.yandex.passport.internal.ui.ErrorWithCause
import com.yandex.passport.internal.ui.domik.AuthTrack
import com.yandex.passport.internal.ui.domik.relogin.ReloginCallback
import com.yandex.passport.internal.ui.domik.relogin.ReloginViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * R8's merged flow collector of the sign-in screens (`RouterRequest(kind, target)`); [kind] selects
 * what each value is handed to. Kind 8 (the loading screen's wishes, `WishSourceCollector`): each
 * value is a wish for the bouncer's [BouncerWishSource]. Kind 10 (the relogin step's start,
 * `ReloginViewModel`): a started track asks for the step's sms ([ReloginCallback]), an error goes
 * to the step's errors. Kind 9 (the connection-lost screen's `LoadingViewBinder`, on the network
 * status): once the network is back, the screen is dismissed ([LoadingFinishLambda]).
 */
internal class RouterRequest(private val kind: Int, private val target: Any) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            8 -> (target as BouncerWishSource).accept(value as BouncerEffect)
            9 -> if (value == true) {
                @Suppress("UNCHECKED_CAST")
                (LoadingFinishLambda(target as LoadingViewBinder, null) as suspend () -> Unit)()
            }
            10 -> when (value) {
                is AuthTrack -> ReloginCallback(target as ReloginViewModel, 2).invoke(value)
                else -> (target as ReloginViewModel).errorEvent.postValue(value as ErrorWithCause)
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
