package ui.helpers

import android.app.Activity
import com.yandex.passport.common.network.BackendError
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import com.yandex.metrokit.ScreenRect
import com.yandex.metrokit.geometry.Box
import com.yandex.metrokit.geometry.Point
import app.utils.CommonUtils
import com.jakewharton.rxbinding2.InitialValueObservable
import com.jakewharton.rxbinding2.widget.RxTextView
import androidx.core.view.WindowCompat
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.parcel.reader.Utils
import app.util2.toPassportUid
import saveable.AccountItemViews
import com.yandex.passport.internal.analytics.EventReporter
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import support.ProgressComposables
import androidx.compose.foundation.ScrollState as ScrollPosition
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.activity.result.ActivityResult
import androidx.core.os.bundleOf
import com.yandex.passport.api.AuthOutcome
import com.yandex.passport.api.CancelledOutcome
import com.yandex.passport.api.ChildishLevel
import com.yandex.passport.api.FailedWithException
import com.yandex.passport.api.SuccessItem
import com.yandex.passport.api.SuccessUrl
import com.yandex.passport.api.Theme
import com.yandex.passport.api.T_2
import com.yandex.passport.sloth.data.SlothDataEnum
import com.yandex.passport.common.ui.UiStyle
import java.util.EnumSet

object ViewHelpers {
    @Suppress("DEPRECATION")
    fun setSystemBarsHidden(window: Window, decorFitsSystemWindows: Boolean) {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM -> WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows)
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows)
            else -> {
                // Only the 0x700 bits are changed: cleared when the decor fits system windows, set
                // otherwise. All other visibility bits are kept.
                window.decorView.systemUiVisibility =
                    if (decorFitsSystemWindows) window.decorView.systemUiVisibility and 0x700.inv()
                    else window.decorView.systemUiVisibility or 0x700
            }
        }
    }
    
    /**
     * The text changes of the given [view], starting with its current text.
     *
     * @param view The [TextView] to be wrapped.
     */
    fun createTextViewWrapper(view: TextView): InitialValueObservable<CharSequence> = RxTextView.textChanges(view)
    
    fun toAndroidRect(rect: ScreenRect): Rect = Rect(
        CommonUtils.dpToPx(rect.x).toInt(), CommonUtils.dpToPx(rect.y).toInt(),
        CommonUtils.dpToPx(rect.x + rect.width).toInt(), CommonUtils.dpToPx(rect.y + rect.height).toInt()
    )
    
    /**
     * Gets the center of the given bounding box.
     */
    fun getCenter(box: Box): Point = Point(
        (box.min.x + box.max.x) / 2f,
        (box.min.y + box.max.y) / 2f
    )

    
    /**
     * Finds the first child view of this view that matches the given predicate.
     */
    fun findChildView(group: ViewGroup, predicate: (View) -> Boolean): View? {
        // Only direct children are checked, in index order. The first match wins.
        for (index in 0 until group.childCount) {
            val childAt = group.getChildAt(index)
            if (predicate(childAt)) {
                return childAt
            }
        }
        
        return null
    }
    
    /**
     * Finish activity with exception.
     */
    fun finishWithException(activity: Activity, th: Throwable) {
        // Uses result code 13 with an "exception" extra, matching the x0_2 branch of
        // toActivityResult.
        val intent = Intent().apply { putExtra("exception", th) }
        activity.setResult(13, intent)
        activity.finish()
    }

    /**
     * Combines the given modifier with an element created for [scrollPosition].
     */
    @JvmStatic
    fun applyPlatformModifier(modifier: Modifier, scrollPosition: ScrollPosition): Modifier {
        return modifier.verticalScroll(scrollPosition)
    }

    /**
     * Remembers a saveable [ScrollPosition] starting at 0.
     */
    @JvmStatic
    @Composable
    fun rememberCachedValue(): ScrollPosition =
        rememberSaveable(*arrayOf<Any>(), saver = ScrollPosition.Saver) { ScrollPosition(0) }

    /**
     * Renders a challenge web view within a Composable context, handling retries and progress indication.
     *
     * @param params The parameters for the web view content.
     * @param eventReporter The reporter for analytics events.
     * @param urlChecker The URL checker passed to the web view.
     * @param progressProperties The properties for the progress indicator.
     * @param onOpenExternalUrl A function to handle opening external URLs.
     * @param onReturnUrl A function to handle return URLs.
     * @param onShowToast A function to show a toast message.
     * @param hideProgressUntilLoaded When true, the progress indicator is hidden while [params] is null.
     */
    @JvmStatic
    @Composable
    fun renderChallengeWebView(
        params: com.yandex.passport.internal.ui.challenge.webview.ChallengeWebViewParams?, eventReporter: EventReporter,
        urlChecker: com.yandex.passport.internal.ui.common.web.UrlChecker,
        progressProperties: com.yandex.passport.common.ui.progress.ProgressProperties,
        onOpenExternalUrl: (Any?) -> Unit,
        onReturnUrl: (Any?) -> Unit,
        onShowToast: (Any?) -> Unit, hideProgressUntilLoaded: Boolean = false,
    ) {
        val coroutineScope = rememberCoroutineScope()
        val processEffects: MutableSharedFlow<Any?> = remember { MutableSharedFlow() }
    
        val resetKey = remember { mutableStateOf<String?>(null) }
    
        // Set by the web view callback; while set, the progress indicator is not shown
        val isFormInvalid = remember { mutableStateOf(false) }
    
        // While a reset key is set, only the retry screen is composed. The early return skips both
        // the web view and the progress indicator.
        val currentResetKey = resetKey.value
        // Show the retry screen while a reset key is present
        if (currentResetKey != null) {
            com.yandex.passport.internal.ui.challenge.webview.RetryScreen(currentResetKey) {
                coroutineScope.launch {
                    // The key is cleared before emitting, so the next composition renders the web
                    // view again when the reload is requested.
                    resetKey.value = null
                    processEffects.emit(Unit)
                }
            }
        
            return
        }
    
        // Render the web view if parameters are provided
        if (params != null) {
            // The callback is rebuilt only when one of the three lambdas changes. The two state
            // holders come from `remember`, so they stay the same across compositions.
            val callback = remember(onOpenExternalUrl, onReturnUrl, onShowToast) {
                com.yandex.passport.internal.network.requester.MagicLinkLambda(
                    onOpenExternalUrl, onReturnUrl, onShowToast, isFormInvalid, resetKey, 2
                )
            }
            Utils.ChallengeWebView(params, eventReporter, urlChecker, processEffects, callback)
        }
        // Show the progress indicator unless the web view is shown and the flag is set
        if (params == null || !isFormInvalid.value) {
            ProgressComposables.Progress(
                properties = progressProperties,
                isVisible = !hideProgressUntilLoaded || params != null
            )
        }
    }

    /**
     * Converts a [com.yandex.passport.sloth.Q_2] to a [com.yandex.passport.api.r_2].
     */
    fun toLoginParams(params: com.yandex.passport.sloth.Q_2): com.yandex.passport.api.r_2 =
        com.yandex.passport.api.r_2(
            params.b.toPassportUid(),
            AccountItemViews.toAccount(params.a),
            toAuthStartType(params.c),
            params.d, null
        )

    /**
     * Converts a sloth start type to a [T_2].
     *
     * @param type The value to convert.
     * @return The corresponding [T_2].
     * @throws Failure If no matching [T_2] is found.
     */
    fun toAuthStartType(type: com.yandex.passport.sloth.data.j_2): T_2 = when (type.ordinal) {
        // Maps by ordinal, so reordering the constants of the source enum silently changes the
        // result. The same holds for the other ordinal-based converters below.
        0 -> T_2.EMPTY
        1 -> T_2.PASSWORD
        2 -> T_2.REGISTRATION
        3 -> T_2.MAGIC_LINK
        4 -> T_2.SMS
        5 -> T_2.LOGIN_RESTORE
        6 -> T_2.REG_NEO_PHONISH
        else -> throw NoWhenBranchMatchedException()
    }

    /**
     * Converts a [UiStyle] to an [SlothDataEnum].
     *
     * @param style The input value to be converted.
     * @return The corresponding [SlothDataEnum] value.
     * @throws Failure If no matching [SlothDataEnum] is found.
     */
    fun toSlothUiTheme(style: UiStyle): SlothDataEnum = when (style.ordinal) {
        0 -> SlothDataEnum.LIGHT
        1 -> SlothDataEnum.DARK
        2 -> SlothDataEnum.FOLLOW_SYSTEM
        else -> throw NoWhenBranchMatchedException()
    }

    /**
     * Converts a backend result to a [com.yandex.passport.common.account.MasterToken]; an empty or "-" value becomes null.
     */
    fun toAccountFromResult(result: com.yandex.passport.common.network.ApiResult<*, *>): com.yandex.passport.common.account.MasterToken {
        // Example: a value of "" or "-" yields an account holding null, and "abc" is kept.
        if (result is com.yandex.passport.common.network.ApiResult.Ok<*, *>) {
            val value = (result.value as com.yandex.passport.data.models.r_2).a()
            return com.yandex.passport.common.account.MasterToken(
                if (value != null && value.length > 0 && value != "-") value else null
            )
        }
        // Any result that is neither success nor error throws NoWhenBranchMatchedException.
        if (result !is com.yandex.passport.common.network.ApiResult.Error<*, *>) {
            throw NoWhenBranchMatchedException()
        }
        // The built error body carries one backend error: it stands as a one-element list.
        val backendErrors = listOf((result.error as com.yandex.passport.data.network.ErrorResult).error)
        val iterator = backendErrors.iterator()
        // Only the first backend error is used. An empty error list reaches the
        // IllegalStateException below.
        if (iterator.hasNext()) {
            // Throws for the first backend error
            throw com.yandex.passport.data.exceptions.BackendErrorException(iterator.next() as BackendError)
        }
        throw IllegalStateException("Internal error: Can't throw exception for error list $backendErrors")
    }

    /**
     * Finishes the activity with the activity result mapped from [result].
     *
     * @param activity The activity to be finished.
     * @param result The value mapped to the activity result.
     */
    fun finishWithError(activity: Activity, result: AuthOutcome) {
        finishWithResultData(activity, toActivityResult(result))
    }

    /**
     * Sets the result code and data of the activity from [result] and finishes it.
     */
    fun finishWithResultData(activity: Activity, result: ActivityResult) {
        // The result must be set before finish, or the caller does not receive it.
        activity.setResult(result.resultCode, result.data)
        activity.finish()
    }

    /**
     * Converts an [AuthOutcome] into an [ActivityResult] based on the specific type of outcome.
     */
    fun toActivityResult(outcome: AuthOutcome): ActivityResult = when (outcome) {
        is SuccessUrl -> CommonUtils.createActivityResult(
            42,
            bundleOf(
                *arrayOf(
                    ("url" to outcome.url), ("purpose" to outcome.purpose)
                )
            )
        )

        is SuccessItem -> CommonUtils.createActivityResult(
            -1,
            bundleOf(
                *arrayOf(
                    ("item" to outcome.item), ("params" to outcome.params)
                )
            )
        )

        // Result codes -1 and 0 are Activity.RESULT_OK and RESULT_CANCELED. `CancelledOutcome.instance` is matched by
        // equality, not by type.
        CancelledOutcome.instance -> CommonUtils.createEmptyActivityResult(0)
        is FailedWithException -> CommonUtils.createActivityResult(13, bundleOf(*arrayOf("exception" to outcome.throwable)))
        else -> throw NoWhenBranchMatchedException()
    }

    /**
     * Converts a [ChildishLevel] to a [SlothDataEnum].
     */
    fun toAccountType(accountType: ChildishLevel): SlothDataEnum = when (accountType.ordinal) {
        0 -> SlothDataEnum.PORTAL
        1 -> SlothDataEnum.LITE
        2 -> SlothDataEnum.SOCIAL
        3 -> SlothDataEnum.PDD
        4 -> SlothDataEnum.PHONISH
        5 -> SlothDataEnum.MAILISH
        6 -> SlothDataEnum.MUSIC_PHONISH
        7 -> SlothDataEnum.CHILDISH
        8 -> SlothDataEnum.UNDEFINED
        else -> throw NoWhenBranchMatchedException()
    }

    /**
     * Converts a [Theme] to a [SlothDataEnum].
     *
     * @param theme The input value to be converted.
     * @return The corresponding [SlothDataEnum] value.
     * @throws Failure If no matching [SlothDataEnum] is found.
     */
    fun toSlothTheme(theme: Theme): SlothDataEnum = when (theme.ordinal) {
        // Ordinals 0 and 2 both map to LIGHT.
        0 -> SlothDataEnum.LIGHT
        1 -> SlothDataEnum.DARK
        2 -> SlothDataEnum.LIGHT
        3 -> SlothDataEnum.FOLLOW_SYSTEM
        else -> throw NoWhenBranchMatchedException()
    }

    /**
     * Creates sloth dependencies from the given properties and login properties: the request's
     * social switch, theme, account kinds and origin (the library's [properties] have no say here).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun createSlothDependencies(
        properties: com.yandex.passport.internal.properties.PassportProperties2,
        loginProperties: com.yandex.passport.internal.properties.LoginProperties,
    ): com.yandex.passport.sloth.dependencies.SlothLoginProperties =
        com.yandex.passport.sloth.dependencies.SlothLoginProperties(
            source = "relogin",
            isSocialAuthorizationEnabled = loginProperties.socialAuthEnabled,
            isNoReturnToHost = false,
            isEnable2fa = false,
            additionalActionRequest = null,
            theme = toSlothTheme(loginProperties.theme),
            supportedAccountTypes = loginProperties.filter.getFlags().map { toAccountType(it) }
                .toCollection(EnumSet.noneOf(SlothDataEnum::class.java)),
            isLoginFlow = true,
            origin = loginProperties.authProperties.origin,
        )

    /** The web pages' common settings from the request's [webAmProperties], the web account pages on as [webAmEnabled] says. */
    @JvmStatic
    fun toCommonProperties(
        webAmProperties: com.yandex.passport.internal.properties.WebAmProperties?,
        webAmEnabled: Boolean,
    ): com.yandex.passport.common.properties.PropertyValue =
        com.yandex.passport.common.properties.PropertyValue(
            ignoreBackToNativeFallback = webAmProperties?.ignoreBackToNativeFallback ?: false,
            origin = webAmProperties?.origin,
            isDarkTheme = webAmProperties?.isDarkTheme ?: false,
            webAmEnabled = webAmEnabled,
        )
}
