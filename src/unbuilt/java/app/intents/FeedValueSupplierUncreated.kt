// The kinds of app.intents.FeedValueSupplier that nothing in the program creates (no
// FeedValueSupplier(kind, target) names them): JSON adapters, notification intents, progress and
// image sources, the sign-in library's preference files and accounts (6, a progress view's clicks, 10, 11
// and 14, the native texts' and route links' lazy values, are in the class). R8 merged their bodies into the class; this stays out of the build (README, "Files out of the build"); the last branch was
// the fall-through one. Kind 13 (the target itself), 27 (the
// auto-login retry screen cancelled) and 3 (a notification's pending intent, session 33) are back in the class,
// and (session 34) 4, 7-9, 12 and 15 (a navigation model's first event, an image source's image, a scaled
// image, a route model's selected route, a gesture's midpoint, an arguments fragment's payload); session 37 brought
// in 16, 18, 19 and 24. Left: 1 (Moshi's adapter lookup, a served library's copy), 20, 21, 22 and 25 (second copies
// of the built SsoConfigStorage's, WhiteListRegexConfigStorage's, AccountRemover's and SmsCodePerformer's lazy
// values), 23 (reads LinksHandlingActivity's members, in no tree), 17 (the maker's certificates, in no file), and
// work left: 2, 26, 28 and the fall-through (classes that no file shows what they do).
package app.intents

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import com.yandex.passport.internal.links.LinksHandlingActivity
import com.yandex.passport.internal.ui.autologin.AutoLoginRetryActivity
import com.yandex.passport.internal.ui.bouncer.model.t0_2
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
import java.util.UUID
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
            17 -> {
                val helper = target as com.yandex.passport.internal.f_2
                val packageManager = helper.a.packageManager
                val packageName = helper.a.packageName
                val signature = v5.a_2.q0(packageManager, packageName)
                // d() is checked before c(), so "production" wins when both are true. If neither
                // is true, the result is "unknown".
                if (signature.d()) "production" else if (signature.c()) "development" else "unknown"
            }
            // Mode 0 is Context.MODE_PRIVATE, and the same holds for the two preferences below.
            20 -> (target as com.yandex.passport.internal.config.m_2).a.getSharedPreferences("passport_sso_pref", 0)
            21 -> (target as com.yandex.passport.internal.config.p_2).a.getSharedPreferences("white_list_pref", 0)
            22 -> (target as com.yandex.passport.internal.core.accounts.B_2).c.b(false)
            23 -> {
                val activity = target as LinksHandlingActivity
                val flags = activity.q
                // Falls back to k_2 when q is null or the flag is false.
                if (flags != null && flags.b(com.yandex.passport.internal.flags.n_2.Z) as Boolean) activity.l else activity.k_2
            }
            25 -> i2.b_2.a((target as com.yandex.passport.internal.sloth.performers.g_2).a)
            26 -> {
                val esia = target as com.yandex.passport.internal.social.esia.z_2
                val b = esia.b
                val e = esia.e
                val f = esia.f
                val c = esia.c
                val d = esia.d
                // Arguments are passed in b, c, d, e, f order, whatever order they were read in.
                com.yandex.passport.internal.social.esia.q_2(b, c, d, e, f)
            }
            28 -> {
                val bouncer = target as com.yandex.passport.internal.ui.bouncer.l_2
                val result: Any = if (bouncer.p.b(com.yandex.passport.internal.flags.n_2.R) as Boolean) {
                    val activity = bouncer.b
                    val properties = bouncer.q
                    com.yandex.passport.internal.ui.bouncer.challenge.f_2(activity, properties)
                } else {
                    // A null from get() throws NullPointerException here.
                    bouncer.k.get()!!
                }
                // Both branches must produce a p8.g_2, or this cast throws.
                result as p8.g_2
            }
            else -> {
                val value = (target as t0_2).b.a.b.b
                // Each call makes a new random id, so two calls never share one.
                val id = UUID.randomUUID().toString()
                O.d_2.J(com.yandex.passport.internal.ui.bouncer.D_2(value, id), O.S_2.g)
            }
        }
}
