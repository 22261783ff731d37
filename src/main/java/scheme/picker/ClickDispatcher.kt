package scheme.picker

import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.collection.ArrayMap
import androidx.lifecycle.viewModelScope
import com.yandex.passport.internal.analytics.AnalyticsEvent
import com.yandex.passport.internal.analytics.AnalyticsEvent2
import com.yandex.passport.internal.properties.PropertiesBuilder
import com.yandex.passport.internal.ui.autologin.AutoLoginRetryActivity
import com.yandex.passport.internal.ui.autologin.autoLogin
import com.yandex.passport.internal.ui.domik.DomikActivity
import com.yandex.passport.internal.ui.domik.base.DomikBaseFragment
import com.yandex.passport.internal.ui.router.GlobalRouterActivity
import kotlinx.coroutines.launch
import ui.mapcard.MapCardViewHolder
import routedetails.RouteErrorViewHolder
import app.specialinfo.SpecialInfoCardViewHolder
import app.norvibex.NorviBexCardHolder

/**
 * One click listener shared by many views. actionType picks the branch, and target must have the
 * type that branch casts to, or the cast throws. Kinds 0 (the search field's keyboard) and 5 (the
 * map card's header) are made by nothing in the program; 8 is the sign-in auto-login screen's retry
 * button, 9 the sign-in screens' toolbar up button (made by nothing), 10-12 the sign-in steps' next
 * buttons (made by nothing: R8's domik.common b_2 and e_2 are the steps' base DomikBaseFragment, its
 * onActionClick their h0(), j_2 a written two-field step; a guess), 13 the sign-in sms step's resend
 * button; the libraries' bodies R8 merged into the class stand in ClickDispatcherMerged.kt.
 */
class ClickDispatcher(val actionType: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        val clickTarget: Any = this.target
        when (this.actionType) {
            0 -> {
                val searchScreen = clickTarget as SearchScreen
                val context = searchScreen.context
                val searchInput = searchScreen.searchInput
                val systemService = context.getSystemService("input_method")
                (systemService as InputMethodManager).showSoftInput(searchInput, 1)
                return
            }
            5 -> {
                val cardBehavior = (clickTarget as MapCardViewHolder).cardBehavior
                if (cardBehavior.state != 3) {
                    cardBehavior.setState(3)
                    return
                } else {
                    cardBehavior.setState(4)
                    return
                }
            }
            1 -> {
                val cardBehavior = (clickTarget as SpecialInfoCardViewHolder).cardBehavior
                // Toggles the card: any state other than 3 goes to 3, and 3 goes to 4.
                if (cardBehavior.state != 3) {
                    cardBehavior.setState(3)
                    return
                } else {
                    cardBehavior.setState(4)
                    return
                }
            }
            2 -> {
                val cardBehavior = (clickTarget as NorviBexCardHolder).cardBehavior
                // Same toggle as the branch above.
                if (cardBehavior.state != 3) {
                    cardBehavior.setState(3)
                    return
                } else {
                    cardBehavior.setState(4)
                    return
                }
            }
            8 -> {
                val autoLoginRetryActivity = clickTarget as AutoLoginRetryActivity
                val reporter = autoLoginRetryActivity.reporter
                val params = ArrayMap<String, String>(0)
                val event = AnalyticsEvent2.AUTO_LOGIN_RETRY_CLICK
                // The event is reported before either branch runs.
                reporter.analyticsTracker.trackEvent(event, params)
                // After a network error the retry runs in the view model's scope. Otherwise the
                // router activity starts with request code 1 and the content is hidden.
                if (autoLoginRetryActivity.isNetworkError) {
                    val autoLoginRetryViewModel = autoLoginRetryActivity.viewModel
                    autoLoginRetryViewModel.progressEvent.value = true
                    autoLoginRetryViewModel.viewModelScope.launch { autoLoginRetryViewModel.autoLogin() }
                    return
                }
                val properties = PropertiesBuilder()
                properties.setFilter(autoLoginRetryActivity.properties.filter)
                properties.userCredentials = autoLoginRetryActivity.userCredentials
                properties.statusType = "passport/autologin"
                @Suppress("DEPRECATION")
                autoLoginRetryActivity.startActivityForResult(Intent(autoLoginRetryActivity, GlobalRouterActivity::class.java)
                    .putExtra("passport-login-properties", properties.build()), 1)
                autoLoginRetryActivity.content.setVisibility(8)
                return
            }
            9 -> {
                (clickTarget as DomikActivity).onSupportNavigateUp()
                return
            }
            10 -> {
                val fragment = clickTarget as DomikBaseFragment<*, *>
                val reporter = fragment.analyticsTracker
                // NEXT_PRESSED is reported before the step's action runs.
                reporter.report(reporter.currentScreen, AnalyticsEvent.NEXT_PRESSED, emptyMap())
                fragment.onActionClick()
                return
            }
            11 -> {
                (clickTarget as DomikBaseFragment<*, *>).onActionClick()
                return
            }
            12 -> {
                val fragment = clickTarget as com.yandex.passport.internal.ui.domik.common.j_2<*, *>
                // While the h0() view has focus, a click only moves focus to i0(). k0() runs only
                // once that view is no longer focused.
                if (fragment.h0().isFocused) {
                    fragment.i0().requestFocus()
                    return
                }
                fragment.k0()
                return
            }
            13 -> {
                // The sms step's resend button: once its countdown is over, a press asks for a new code
                // (whose answer starts the countdown again); during it, a press does nothing.
                val timer = clickTarget as com.yandex.passport.internal.ui.util.SmsResendTimer
                if (!timer.isCountdownActive) {
                    timer.callback?.invoke()
                }
                return
            }
            14 -> {
                (clickTarget as RouteErrorViewHolder).rebuildClicks.accept(Unit)
                return
            }
            else -> throw IllegalArgumentException("No case $actionType")
        }
    }
}
