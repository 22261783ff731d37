package ui.helpers

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import bundles.ContextUtils
import app.parcel.reader.Utils
import com.yandex.metrokit.ScreenRect
import com.yandex.metrokit.geometry.Box
import com.yandex.metrokit.geometry.Point
import com.yandex.passport.api.A0_2
import com.yandex.passport.api.s0_2
import com.yandex.passport.api.w0
import com.yandex.passport.api.x0_2
import com.yandex.passport.api.y0_2
import com.yandex.passport.api.z0_2
import com.yandex.passport.internal.analytics.P_2
import com.yandex.passport.internal.properties.H_2
import com.yandex.passport.sloth.command.data.b0_2
import com.yandex.passport.sloth.data.o_2
import app.utils.CommonUtils
import flows.RouterFlow
import inspection.InspectorDefaults
import java.util.EnumSet
import kotlinx.coroutines.launch
import modifiers.ModifierChain
import modifiers.ModifierResolver
import com.jakewharton.rxbinding2.InitialValueObservable
import com.jakewharton.rxbinding2.widget.RxTextView
import results.ActivityResult
import saveable.AccountItemViews
import scroll.ScrollPosition
import support.ProgressComposables
import androidx.core.view.WindowCompat

object ViewHelpers {
    /**
     * Remembers a saveable [ScrollPosition] starting at 0.
     */
    @Composable
    fun rememberCachedValue(): ScrollPosition =
        AccountItemViews.rememberSaved(arrayOf<Any>(), ScrollPosition.saver) { ScrollPosition(0) }
    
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
    
    /**
     * Converts an [A0_2] into an [ActivityResult] based on the specific type of outcome.
     */
    fun toActivityResult(outcome: A0_2): ActivityResult = when (outcome) {
        is z0_2 -> CommonUtils.resultWithData(
            42,
            ContextUtils.bundleOf(
                arrayOf(
                    ("url" to outcome.a), ("purpose" to outcome.b)
                )
            )
        )
        
        is y0_2 -> CommonUtils.resultWithData(
            -1,
            ContextUtils.bundleOf(
                arrayOf(
                    ("item" to outcome.a), ("params" to outcome.b)
                )
            )
        )
        
        // Result codes -1 and 0 are Activity.RESULT_OK and RESULT_CANCELED. `w0.a` is matched by
        // equality, not by type.
        w0.a -> CommonUtils.resultOf(0)
        is x0_2 -> CommonUtils.resultWithData(13, ContextUtils.bundleOf(arrayOf("exception" to outcome.a)))
        else -> throw NoWhenBranchMatchedException()
    }
    
    fun toAndroidRect(rect: ScreenRect): Rect = Rect(
        CommonUtils.dpToPx(rect.x).toInt(), CommonUtils.dpToPx(rect.y).toInt(),
        CommonUtils.dpToPx(rect.x + rect.width).toInt(), CommonUtils.dpToPx(rect.y + rect.height).toInt()
    )
    
    /**
     * Converts an [H_2] to common properties; missing flags become false.
     */
    fun toCommonProperties(properties: H_2?, enabled: Boolean): com.yandex.passport.common.properties.a_2 =
        com.yandex.passport.common.properties.a_2(
            properties?.e ?: false,
            properties?.f,
            properties?.g ?: false,
            enabled
        )
    
    /**
     * Converts a [com.yandex.passport.api.l_2] to a [b0_2].
     */
    fun toAccountType(accountType: com.yandex.passport.api.l_2): b0_2 = when (accountType.ordinal) {
        0 -> b0_2.PORTAL
        1 -> b0_2.LITE
        2 -> b0_2.SOCIAL
        3 -> b0_2.PDD
        4 -> b0_2.PHONISH
        5 -> b0_2.MAILISH
        6 -> b0_2.MUSIC_PHONISH
        7 -> b0_2.CHILDISH
        8 -> b0_2.UNDEFINED
        else -> throw NoWhenBranchMatchedException()
    }
    
    /**
     * Converts an [s0_2] to an [o_2].
     *
     * @param theme The input value to be converted.
     * @return The corresponding [o_2] value.
     * @throws Failure If no matching [o_2] is found.
     */
    fun toSlothTheme(theme: s0_2): o_2 = when (theme.ordinal) {
        // Ordinals 0 and 2 both map to LIGHT.
        0 -> o_2.LIGHT
        1 -> o_2.DARK
        2 -> o_2.LIGHT
        3 -> o_2.FOLLOW_SYSTEM
        else -> throw NoWhenBranchMatchedException()
    }
    
    /**
     * Combines the given modifier with an element created for [scrollPosition].
     */
    fun applyPlatformModifier(modifier: ModifierChain, scrollPosition: ScrollPosition): ModifierChain {
        val element = androidx.compose.foundation.d_2(scrollPosition, false, null, true)
        return ModifierResolver.combine(modifier, InspectorDefaults.none, element)
    }
    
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
    @Composable
    fun renderChallengeWebView(
        params: com.yandex.passport.internal.ui.challenge.webview.n_2?, eventReporter: P_2,
        urlChecker: com.yandex.passport.internal.ui.common.web.d_2,
        progressProperties: com.yandex.passport.common.ui.progress.g_2,
        onOpenExternalUrl: (Any?) -> Unit,
        onReturnUrl: (Any?) -> Unit,
        onShowToast: (Any?) -> Unit, hideProgressUntilLoaded: Boolean = false,
    ) {
        val coroutineScope = rememberCoroutineScope()
        val processEffects: RouterFlow = remember { bd.q_2.b() }
        
        val resetKey = remember { mutableStateOf<String?>(null) }
        
        // Set by the web view callback; while set, the progress indicator is not shown
        val isFormInvalid = remember { mutableStateOf(false) }
        
        // While a reset key is set, only the retry screen is composed. The early return skips both
        // the web view and the progress indicator.
        val currentResetKey = resetKey.value
        // Show the retry screen while a reset key is present
        if (currentResetKey != null) {
            com.yandex.passport.internal.ui.challenge.webview.o_2.a(currentResetKey) {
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
                com.yandex.passport.internal.network.requester.b_2(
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
     * Creates sloth dependencies from the given properties and login properties.
     */
    fun createSlothDependencies(
        properties: com.yandex.passport.internal.properties.s_2,
        loginProperties: com.yandex.passport.internal.properties.j_2,
    ): com.yandex.passport.sloth.dependencies.f_2 {
        return com.yandex.passport.sloth.dependencies.f_2(
            loginProperties.s ?: "null",
            loginProperties.q.f,
            loginProperties.q.b,
            false,
            loginProperties.x,
            toSlothTheme(loginProperties.f),
            loginProperties.e.h().map { toAccountType(it) }
                .toCollection(EnumSet.noneOf(b0_2::class.java)),
            loginProperties.B, loginProperties.A,
        )
    }
    
    /**
     * Gets the center of the given bounding box.
     */
    fun getCenter(box: Box): Point = Point(
        (box.min.x + box.max.x) / 2f,
        (box.min.y + box.max.y) / 2f
    )

    /** The box's center, as the scheme presenter reads it. */
    val Box.center: Point get() = getCenter(this)
    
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
    

}
