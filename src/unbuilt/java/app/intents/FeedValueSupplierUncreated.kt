// The kinds of app.intents.FeedValueSupplier that stay out of the build (README, "Files out of the build"):
// 1 (Moshi's adapter lookup) and 2 (WorkManager's: S2 is androidx.work.impl.utils, as 2.10's
// CancelWorkRunnable.forAll calls it with the WorkManagerImpl), served libraries' copies; 20, 21, 22 and 25
// (second copies of the built SsoConfigStorage's, WhiteListRegexConfigStorage's, AccountRemover's and
// SmsCodePerformer's lazy values). R8 merged their bodies into the class; every other kind, the fall-through
// too, is in the class.
package app.intents

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import com.yandex.passport.internal.ui.autologin.AutoLoginRetryActivity
import images.ImageSource
import images.ScaledImage
import app.metro.scheme2.LinkId
import model.HighlightRange
import model.HighlightedText
import model.LocalizedText
import model.SchemePoint
import navigation.NavigationModel
import notifications.NotificationIntents
import routes.LinkSequence
import routes.RouteLinks
import routing.RouteModel
import scheme.SchemeMapping
import screens.ArgumentsFragment
import java.lang.reflect.Type
import io.reactivex.Observable

internal fun uncreatedValue(kind: Int, target: Any?): Any? {
        return when (kind) {
            1 -> {
                val holder = target as B9.c_2
                val moshi = holder.c as z8.v_2
                val value = (holder.d as Lazy<*>).value
                val type = value as Type
                moshi.b(type, A8.e_2.a, null)
            }
            2 -> {
                val owner = target as K2.o_2
                S2.b_2.a(owner)
                Unit
            }
            // Mode 0 is Context.MODE_PRIVATE, and the same holds for the two preferences below.
            20 -> (target as com.yandex.passport.internal.config.m_2).a.getSharedPreferences("passport_sso_pref", 0)
            21 -> (target as com.yandex.passport.internal.config.p_2).a.getSharedPreferences("white_list_pref", 0)
            22 -> (target as com.yandex.passport.internal.core.accounts.B_2).c.b(false)
            25 -> i2.b_2.a((target as com.yandex.passport.internal.sloth.performers.g_2).a)
            else -> throw IllegalArgumentException("No value of kind $kind")
        }
}
