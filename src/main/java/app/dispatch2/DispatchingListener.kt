/*
 * Implements a set of unrelated single-method callbacks in one class. Each instance carries two
 * untyped references, first and second, plus an integer kind, and each callback casts them to the
 * types it expects. Where one interface method serves several callers (onResult, createIntent,
 * onFailure and the Maybe subscribe), a when on kind picks the branch, and an unmatched kind falls
 * to the else branch; in onFailure that branch throws. Each instance must therefore be built with
 * the kind and argument order its callback assumes, because a mismatch shows up as a
 * ClassCastException only when the callback fires.
 */
package app.dispatch2

import android.content.Context
import com.google.android.gms.tasks.OnFailureListener
import com.yandex.passport.common.logger.LogLevel2
import com.yandex.passport.common.logger.Logger2
import com.yandex.passport.internal.sloth.SlothEventListener
import com.yandex.passport.internal.ui.authsdk.AuthSdkViewModel
import com.yandex.passport.sloth.SlothStatus
import com.yandex.passport.sloth.SlothStatusResult
import com.yandex.passport.sloth.ui.SlothUiEnvironment
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.yandex.passport.R
import android.content.Intent
import android.util.Log
import com.yandex.passport.common.core.Uid
import com.yandex.passport.common.exception.InvalidTokenException
import com.yandex.passport.internal.analytics.AnalyticsEvent
import com.yandex.passport.internal.properties.PropertiesBuilder
import com.yandex.passport.internal.ui.SocialApplicationBindActivity
import com.yandex.passport.internal.ui.router.GlobalRouterActivity
import com.yandex.passport.legacy.LegacyLogger
import converters.UidConverters
import converters.toCommonEnvironment
import android.net.Uri
import com.yandex.passport.common.browser.ReturnPath
import com.yandex.passport.internal.ui.browser.SocialBrowserActivity
import com.yandex.passport.internal.util.sha256Base64
import com.yandex.passport.internal.MasterAccount
import com.yandex.passport.internal.ui.authsdk.AuthSdkFragment
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutBottomSheetChunk
import com.yandex.passport.internal.util.AppInfoUpdater
import com.yandex.passport.legacy.async.ResultCallback
import com.yandex.metrokit.scheme_manager.SchemeAlertsManager
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import io.reactivex.MaybeEmitter
import io.reactivex.MaybeOnSubscribe
import io.reactivex.ObservableEmitter
import com.bumptech.glide.Glide
import io.reactivex.ObservableOnSubscribe
import app.backservice.BackService
import scheme.listeners.ListenerDisposable
import app.dispatch.TypedHolder
import app.metro.scheme2.SchemeId
import app.metro.scheme2.SchemeInfo
import com.yandex.passport.internal.flags.FlagKey
import io.reactivex.functions.BiFunction
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import scheme.picker.SchemePickerPresenter

// One class backing many single-method callbacks; [kind] selects the behaviour where a callback has several.
class DispatchingListener(
    @JvmField val first: Any?,
    @JvmField val kind: Int,
    @JvmField val second: Any?,
) : ResultCallback, OnApplyWindowInsetsListener, OnFailureListener, t7.a_2, CompletableOnSubscribe,
    ObservableOnSubscribe<Any?>, MaybeOnSubscribe<Any?>, BiFunction<Any?, Any?, Any?>, ReadOnlyProperty<Any?, Boolean> {

    /**
     * Takes second before first and reorders them into the primary constructor: the leading
     * argument becomes second and the String becomes first.
     */
    constructor(second: Any?, first: String?, kind: Int) : this(first, kind, second)

    /**
     * Dispatches an asynchronous result o by kind. Kinds 16 and 17 receive a loaded Bitmap, kind
     * 14 receives a Throwable, and every other kind receives the collected debug text as a String.
     */
    override fun onResult(o: Any?) {
        when (kind) {
            16 -> {
                val bitmap = o as Bitmap
                val fragment = second as AuthSdkFragment
                val tag = fragment.appIcon.tag as String
                // The view's tag records which image it currently expects, and the bitmap is
                // applied only when that tag still equals first. A late load therefore cannot
                // overwrite a newer one: with tag "b" and first "a", the bitmap is dropped.
                if (TextUtils.equals(tag, first as String?)) {
                    fragment.appIcon.setImageBitmap(bitmap)
                }
            }

            17 -> {
                val bitmap = o as Bitmap
                val fragment = first as AuthSdkFragment
                val tag = fragment.avatar.tag as String
                // This is the same stale-result check as kind 16, but the expected key is the
                // avatar URL of the account in second. TextUtils.equals treats two nulls as equal,
                // so an untagged view with no avatar URL still gets the bitmap.
                val avatarUrl = (second as MasterAccount).accountInfo.avatarUrl
                if (TextUtils.equals(tag, avatarUrl)) {
                    fragment.avatar.setImageBitmap(bitmap)
                }
            }

            14 -> {
                val error = o as Throwable
                val activity = first as SocialApplicationBindActivity
                // An InvalidTokenException leads to a relogin instead of a failure: the login
                // router starts for the uid in second with request code 4. Any other error cancels
                // and finishes the activity.
                if (error is InvalidTokenException) {
                    val flags = PropertiesBuilder()
                    flags.setFilter(activity.k.filter)
                    flags.statusType = "passport/social_application_bind"
                    flags.uid = UidConverters.toPassportUid(second as Uid)
                    @Suppress("DEPRECATION")
                    activity.startActivityForResult(
                        Intent(activity, GlobalRouterActivity::class.java).putExtra("passport-login-properties", flags.build()),
                        4
                    )
                    activity.p.reportSocialApplicationBind("relogin_required")
                } else {
                    LegacyLogger.d("Error finish bind application", error)
                    // Result code 0 is Activity.RESULT_CANCELED. The full stack trace is reported
                    // to the tracker before finish is called.
                    activity.setResult(0)
                    val reporter = activity.p
                    val stackTraceString = Log.getStackTraceString(error)
                    reporter.tracker.report(AnalyticsEvent.error, mapOf("error" to stackTraceString))
                    activity.finish()
                }
            }

            else -> {
                // The collector has delivered its text, so the updater's canceller reference is
                // cleared before the dialog opens.
                val debugInfo = o as String?
                (first as AppInfoUpdater).canceller = null
                val context = second as Context
                val dialogBuilder = AlertDialog.Builder(context)
                // The dialog cannot be cancelled, so the user must choose one of the two buttons.
                // Both buttons get a listener of the same class with the same context and text,
                // told apart only by the last argument: 0 for the positive button and 1 for the
                // negative one.
                dialogBuilder.setCancelable(false)
                dialogBuilder.setTitle(R.string.passport_debug_information_title)
                dialogBuilder.setMessage(R.string.passport_debug_additional_info_collected)
                val sendEmailListener = com.yandex.passport.internal.util.h_2(context, debugInfo, 0)
                dialogBuilder.setPositiveButton(R.string.passport_debug_send_email, sendEmailListener)
                dialogBuilder.setNegativeButton(
                    R.string.passport_debug_copy_to_clipboard,
                    com.yandex.passport.internal.util.h_2(context, debugInfo, 1)
                )
                dialogBuilder.create().show()
            }
        }
    }

    /**
     * The browser social bind's intents, opened from [context]: 19 the browser step on the url
     * [second]; any other kind the frontend's bind start for the authenticator [second], with the
     * PKCE code verifier [first].
     */
    fun createIntent(context: Context?): Intent {
        when (kind) {
            // The auth-SDK screen's sign-in again for the account [second] (AuthSdkViewModel.createLoginIntent).
            15 -> {
                val viewModel = first as AuthSdkViewModel
                // Starts from the view model's login properties and changes only the uid, which
                // comes from second, and isPhoneEditable.
                val flags = PropertiesBuilder(viewModel.properties.loginProperties)
                flags.uid =
                    UidConverters.toPassportUid(second as Uid)
                // R8's flag b read as isPhoneEditable (the one value the copy leaves at its default): a guess.
                flags.isPhoneEditable = true
                // The properties travel under the "passport-login-properties" extra, the same key
                // that kind 14 of onResult uses when it starts GlobalRouterActivity.
                return Intent(context, GlobalRouterActivity::class.java).putExtra("passport-login-properties", flags.build())
            }

            19 -> {
                val uri = second as Uri
                val browserContext = first as Context
                return SocialBrowserActivity.createIntent(browserContext, uri)
            }

            else -> {
                val authenticator = second as com.yandex.passport.internal.ui.social.authenticators.j_2
                val environment = toCommonEnvironment(authenticator.loginProperties.filter.primaryEnvironment)
                val client = authenticator.clientChooser.getFrontendClient(environment)
                val socialConfig = authenticator.configuration.getSocialProvider()
                // Throws if context is null; branch 19 does not dereference it.
                val build = ReturnPath.build(context!!)
                val token = authenticator.masterToken.checkedToString
                val codeVerifier = first as String
                // Only the challenge computed from the verifier in first goes into the URL. The
                // code_challenge_method value "S256" declares how that challenge was derived.
                val codeChallenge = codeVerifier.sha256Base64()
                val provider = socialConfig.value

                // appendEncodedPath adds broker2/start without escaping its slash, while
                // appendQueryParameter percent-encodes each value, so the token and retpath may
                // contain reserved characters. The built URI is turned back into a string and
                // parsed again for the intent.
                val builder = Uri.parse(client.getFrontendUrl())
                    .buildUpon()
                    .appendEncodedPath("broker2/start")
                    .appendQueryParameter("bind", "1")
                    .appendQueryParameter("yandex_token", token)
                    .appendQueryParameter("consumer", client.consumer)
                    .appendQueryParameter("provider", provider)
                    .appendQueryParameter("retpath", build)
                    .appendQueryParameter("place", "query")
                    .appendQueryParameter("display", "touch")
                    .appendQueryParameter("code_challenge", codeChallenge)
                    .appendQueryParameter("code_challenge_method", "S256")
                    .appendQueryParameter(
                        "passthrough_errors",
                        "UserDeniedError"
                    )

                return SocialBrowserActivity.createIntent(
                    context,
                    Uri.parse(builder.toString())
                )
            }
        }
    }

    /**
     * Only kind 22 is handled. It logs a warning when logging is enabled, gives the sloth listener
     * a FAILED status carrying the exception message, and then invokes the callback in second with
     * null as its result, in that order.
     */
    override fun onFailure(e: Exception) {
        val callback = second
        val owner = first
        when (kind) {
            22 -> {
                if (Logger2.isEnabled()) {
                    Logger2.log(
                        LogLevel2.WARN,
                        null,
                        "Phone Number Hint failure",
                        e
                    )
                }
                val phoneHintHandler = (owner as SlothUiEnvironment).callback
                val state = SlothStatusResult(SlothStatus.FAILED, e.message)
                (phoneHintHandler
                        .listener as SlothEventListener).onResult(state)
                @Suppress("UNCHECKED_CAST")
                (callback as (String?) -> Unit).invoke(null)
            }

            // The rest (the sloth view model's own copy of 22) stays in DispatchingListenerUncreated.kt.
            else -> throw AssertionError(kind)
        }
    }

    // The roundabout's sheet chunk (first) on its root view (second), as insets.InsetsCallback 18 sets it.
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // The sheet's maximum height becomes the screen height minus the top of the insets in mask
        // 129. For example, a 2400 px screen with an 80 px top inset gives a maximum of 2320 px.
        val systemInsets = insets.getInsets(129)
        (first as RoundaboutBottomSheetChunk).sheetBehavior.maxHeight =
            (second as CoordinatorLayout).resources.displayMetrics.heightPixels - systemInsets.top

        // The builder picks its implementation by API level: 30 and up, 29, then everything older.
        val insetsBuilder = WindowInsetsCompat.Builder(insets)
        // The returned insets report those same types as zero, so the rest of the dispatch does
        // not apply them a second time.
        insetsBuilder.setInsets(
            129,
            Insets.of(0, 0, 0, 0)
        )
        return insetsBuilder.build()
    }

    /**
     * Fans each event out to two listeners, first and then second, always in that order.
     */
    override fun g(event: t7.b_2) {
        (first as t7.a_2).g(event)
        (second as t7.a_2).g(event)
    }

    // A refresh of the scheme's alerts (first: its alerts manager, second: the scheme component).
    override fun subscribe(emitter: CompletableEmitter) {
        // The listener is registered before the update is requested, so a reply to that request
        // cannot arrive unobserved. When the Completable is disposed, the emitter runs the
        // ListenerDisposable built from the manager, kind 7 and this listener.
        val listener = ef.b_2(
            second as app.di3.SchemeHolder, emitter
        )
        val manager = first as SchemeAlertsManager
        manager.addListener(listener)
        manager.requestUpdate()
        val removeListener = ListenerDisposable(manager, 7, listener)
        emitter.setCancellable(removeListener)
    }

    // The back presses (first: the activity's back service; second: the value each press gives).
    override fun subscribe(emitter: ObservableEmitter<Any?>) {
        // Each press calls the supplier in second and emits the value it returns. The !! throws if
        // the supplier returns null, because RxJava does not accept null items.
        val observer = { emitter.onNext((second as () -> Any?).invoke()!!) }
        val listeners = first as BackService
        // The observer joins the service's list and is also handed to a ListenerDisposable with
        // kind 8, which the emitter runs when the subscription ends.
        listeners.observers.add(observer)
        emitter.setCancellable(ListenerDisposable(listeners, 8, observer))
    }

    override fun subscribe(emitter: MaybeEmitter<Any?>) {
        when (kind) {
            1 -> {
                val imageSource = first as Be.u_2

                // The bitmap request goes through the context held in first, loads the b of
                // second, and reports its outcome to a request listener built around the emitter.
                val request = Glide.with(imageSource.c)
                    .asBitmap()
                    .load((second as oe.e_2).b)
                    .listener(Be.t_2(emitter, 0))
                // Int.MIN_VALUE for both sides is Glide's request for the original size; submit
                // puts the load into a future target, which is also its listener, on the direct executor.
                val target = request.submit(Int.MIN_VALUE, Int.MIN_VALUE)
                // Disposing the Maybe cancels the Glide future, interrupting the load if it is
                // running.
                emitter.setCancellable { target.cancel(true) }
            }
            else -> {
                // The scheme's alert count check (first: the scheme's alerts, second: the limit).
                val msSchemeAlertsManager = first as df.d_2
                val state = second as rf.a_2
                // Succeeds with Unit while the emergency-alert count is below the limit in second,
                // and otherwise completes empty. For example, 2 alerts with a limit of 3 succeed,
                // while 3 alerts complete empty.
                if (msSchemeAlertsManager.b.emergencyAlerts.size < state.a) {
                    emitter.onSuccess(Unit)
                } else {
                    emitter.onComplete()
                }
            }
        }
    }

    // The scheme picker's items (first: the search query, second: the picker) of a scheme list
    // and the current scheme.
    @Suppress("UNCHECKED_CAST")
    override fun apply(schemes: Any, preferred: Any): Any {
        // The query in first is fixed when the instance is built, so each query needs its own
        // instance. The presenter maps every scheme list and preferred id it receives with that
        // query.
        return (second as SchemePickerPresenter).mapSchemeItems(
            schemes as List<SchemeInfo>,
            preferred as SchemeId?,
            first as String
        )
    }

    // A reporter's flag (first: the reporter, second: the flag's key).
    override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean {
        // flagRepository must be non-null whenever reporting is enabled, or the !! throws.
        val holder = first as TypedHolder
        // Short-circuits: the flag is not read when the reporter is not enabled.
        @Suppress("UNCHECKED_CAST")
        return holder.isReportingEnabled() && holder.flagRepository!!.get(second as FlagKey<Boolean>)
    }
}
