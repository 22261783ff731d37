package callbacks

import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.passport.data.network.CodeStatusResult
import com.yandex.passport.internal.ui.domik.common.DomikBaseViewModelWithSms
import route.ad.overtop.AdsActionFunction
import route.ad.overtop.OverTopBannerPresenter
import route.ad.overtop.OverTopBannerViewState

/**
 * Callbacks of the screens, R8-merged into one class; [kind] picks them. Kind 21: the ads SDK's
 * events of an over-top banner ([target], its presenter): its load succeeded or failed, which the
 * banner's state shows (AdsActionFunction 12 and 11). The SDK's stand-in never loads, so it calls
 * neither. Kind 7 (an sms step's ask for its code, `DomikFlowCollector`): the code was sent, which
 * the step's view model ([target]) tells its screen.
 */
class IndexedCallback(private val kind: Int, private val target: Any) : BannerAdEventListener, (Any?, Any?) -> Any? {

    override fun invoke(track: Any?, answer: Any?): Any? = when (kind) {
        7 -> (target as DomikBaseViewModelWithSms).smsCodeSentEvent.postValue(answer as CodeStatusResult)
        else -> throw AssertionError(kind)
    }

    fun onAdLoaded() = loaded(12)

    fun onAdFailedToLoad() = loaded(11)

    @Suppress("UNCHECKED_CAST")
    private fun loaded(case: Int) {
        when (kind) {
            21 -> (target as OverTopBannerPresenter).let {
                it.currentState(AdsActionFunction(it, case) as (OverTopBannerViewState) -> OverTopBannerViewState)
            }
            else -> throw AssertionError(kind)
        }
    }
}
