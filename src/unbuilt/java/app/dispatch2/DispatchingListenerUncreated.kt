// The kind of app.dispatch2.DispatchingListener that stays out of the build (README, "Files out of the
// build"): the phone-number-hint failure of the sign-in page's view model (R8's sloth.ui.I_2, whose result
// listener `u` and callback holder sloth.u_2 no file shows; a copy of the failure 22, which is in the class, and
// nothing makes it). The class holds the rest: the auth-SDK screen's sign-in again (15, createIntent), the hint
// failure 22 (onFailure), the flag read, the scheme-list BiFunction (apply) and the alert count check (d), 21,
// the auth-SDK screen's image loads (a 16, 17), the roundabout insets listener, the event pair, the alerts
// refresh (c), the back presses (o, app.backservice.BackService) and the image load (d 1).
package app.dispatch2

import A7.a_2
import A7.d_2
import A7.f_2

import a5.h_2

import android.animation.Animator
import android.content.Context
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Trace
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.work.RxWorker

import com.yandex.metrokit.scheme_manager.SchemeAlertsManager
import com.yandex.passport.R
import com.yandex.passport.internal.analytics.u_2
import com.yandex.passport.internal.properties.i_2
import com.yandex.passport.internal.ui.SocialApplicationBindActivity
import com.yandex.passport.internal.ui.authsdk.B_2
import com.yandex.passport.internal.ui.authsdk.k
import com.yandex.passport.internal.ui.browser.SocialBrowserActivity
import com.yandex.passport.sloth.S_2
import com.yandex.passport.sloth.Z_2
import com.yandex.passport.sloth.ui.I_2
import com.yandex.pulse.ApplicationParams
import com.yandex.pulse.PulseService
import com.yandex.pulse.mvi.tracker.ResponsivenessTracker

import io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback
import io.appmetrica.analytics.impl.Ug_2
import io.appmetrica.analytics.impl.xa_2

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

import org.json.JSONException

import kotlin.Pair
import io.reactivex.functions.BiFunction
import io.reactivex.Single
import kotlin.Lazy

// One class backing many single-method callbacks; [kind] selects the behaviour where a callback has several.
internal class DispatchingListenerUncreated(
    @JvmField val first: Any?,
    @JvmField val kind: Int,
    @JvmField val second: Any?,
) : S6.e_2, Na.j_2, X0.j_2, p1.b_2, b5.b_2, a5.g_2, Ib.b_2,
    com.yandex.passport.legacy.lx.a_2, com.yandex.passport.legacy.lx.d_2, V5.e_2, Da.b_2, Ba.a_2,
    ActivationBarrierCallback {

    /**
     * Swaps argument order into the primary constructor: (second, first, kind) becomes (first,
     * kind, second), with first required to be a String.
     */
    constructor(second: Any?, first: String?, kind: Int) : this(first, kind, second)

    override fun onFailure(e: Exception) {
        val callback = second
        val owner = first
        when (kind) {
            else -> {
                if (com.yandex.passport.common.logger.a_2.a.isEnabled()) {
                    com.yandex.passport.common.logger.a_2.b(
                        com.yandex.passport.common.logger.b_2.WARN,
                        null,
                        "Phone Number Hint failure",
                        e
                    )
                }
                (owner as I_2).u.a(S_2(Z_2.FAILED, e.message))
                (callback as com.yandex.passport.sloth.u_2).a.invoke(null)
            }
        }
    }
}
