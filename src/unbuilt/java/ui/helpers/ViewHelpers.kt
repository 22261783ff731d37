package ui.helpers

import Vb.e_2
import app.util2.Helpers
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.PictureDrawable
import android.os.Build
import android.text.Layout
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import builtins.AllowedTypes
import builtins.KnownTypes
import bundles.ContextUtils
import app.parcel.reader.Utils
import coding.ValueDecoder
import coding.ValueEncoder
import com.yandex.metrokit.ScreenRect
import com.yandex.metrokit.geometry.Box
import com.yandex.metrokit.geometry.Point
import com.yandex.passport.api.A0_2
import com.yandex.passport.api.T_2
import com.yandex.passport.api.s0_2
import com.yandex.passport.api.t_2
import com.yandex.passport.api.w0
import com.yandex.passport.api.x0_2
import com.yandex.passport.api.y0_2
import com.yandex.passport.api.z0_2
import com.yandex.passport.common.network.BackendError
import com.yandex.passport.internal.analytics.P_2
import com.yandex.passport.internal.properties.H_2
import com.yandex.passport.sloth.command.data.b0_2
import com.yandex.passport.sloth.data.o_2
import app.utils.CommonUtils
import descriptors.AliasDescriptor
import downloads.ModelFileHandler
import errors.Failure
import evaluation.EvaluationContext
import exceptions.SubscriptionError
import flows.RouterFlow
import inspection.InspectorDefaults
import java.io.File
import java.util.EnumSet
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlinx.coroutines.launch
import model.PropertyBinding
import model.StringBuilders
import modifiers.ModifierChain
import modifiers.ModifierResolver
import naming.DescriptorNames
import observables.ViewObservable
import org.json.JSONException
import org.json.JSONObject
import outcomes.ResultMapper
import plugins.ErrorPlugins
import polymorphism.PolymorphicLookup
import polymorphism.SerializerErrors
import reflection.ClassNames
import resolution.ClassChecks
import resolution.ClassifierChecks
import results.ActivityResult
import safety.CrashShield
import saveable.AccountItemViews
import scroll.ScrollPosition
import strategies.SerialStrategy
import subscriptions.SubscriberView
import support.ModelConfig
import support.ModelDirectory
import support.ProgressComposables
import support.ThresholdParser
import tasks.FileDownloadTask
import text.CollectionHasher
import text.compat.TextLayoutDefaults
import time.TimeScale
import types.TypeRef
import widgets.ContextProvider
import windowcompat.SystemBars

object ViewHelpers {
    
    @JvmField
    var primaryFlag: Boolean = false
    
    @JvmField
    var secondaryFlag: Boolean = false
    
    /**
     * Returns the resource name of the given [view] or `UNKNOWN` if it cannot be resolved.
     */
    fun getResourceName(view: View): String = try {
        // A view without an id, or with an id that is not a resource, throws inside the try and
        // yields "UNKNOWN".
        view.context.resources.getResourceEntryName(view.id)
    } catch (e: Exception) {
        "UNKNOWN"
    }
    
    /**
     * Returns the name of a resource given its [id], or `UNDEFINED` if the [id] is -1.
     *
     * @param id The ID of the resource.
     * @param provider The context provider used to access the resources.
     * @return The name of the resource, or `UNDEFINED` if the [id] is -1.
     */
    fun getResourceNameOrUndefined(id: Int, provider: ContextProvider): String =
        if (id == -1) "UNDEFINED" else provider.context.resources.getResourceEntryName(id)
    
    /**
     * Checks if the given [spec] has the `MeasureSpec.EXACTLY` mode set.
     */
    fun isMeasureSpecExact(spec: Int): Boolean =
        View.MeasureSpec.getMode(spec) == View.MeasureSpec.EXACTLY
    
    /**
     * Indicates whether the given class descriptor is eligible and its qualified name is in the allowed set.
     *
     * @param classDescriptor The class descriptor to check.
     * @return True if the class descriptor meets the criteria; otherwise, false.
     */
    fun isInAllowedSet(classDescriptor: e_2): Boolean =
        ClassChecks.isEligible(classDescriptor) &&
            DescriptorNames.qualifiedNameOrNull(classDescriptor)?.normalized() in AllowedTypes.names
    
    /**
     * Creates a [ChooserRenderLambda] whose continuation runs [block].
     */
    fun createInstance(block: suspend ChooserRenderLambda.() -> Unit): ChooserRenderLambda =
        ChooserRenderLambda().apply {
            // The instance is both the receiver and the completion of the coroutine
            continuation = block.createCoroutineUnintercepted(this, this)
        }
    
    /**
     * Checks if any ancestor of the view has a true "keyboard_ignore_touch" tag.
     */
    fun hasInheritedTrueTag(view: View): Boolean {
        // The view's own tag is not checked, only its ancestors' tags. The walk stops at the first
        // parent that is not a ViewGroup. A tag that is missing or not a Boolean counts as false.
        val parent = view.parent as? ViewGroup ?: return false
        val tag = parent.getTag(R.id.keyboard_ignore_touch) as? Boolean ?: false
        return tag || hasInheritedTrueTag(parent)
    }
    
    /**
     * Remembers a saveable [ScrollPosition] starting at 0.
     */
    @Composable
    fun rememberCachedValue(): ScrollPosition =
        AccountItemViews.rememberSaved(arrayOf<Any>(), ScrollPosition.saver) { ScrollPosition(0) }
    
    /**
     * Reports that an instance of [consumerClass] was subscribed more than once.
     */
    fun throwMultipleSubscription(consumerClass: Class<*>) {
        val name = consumerClass.getName()
        // The error is passed to ErrorPlugins rather than thrown here.
        ErrorPlugins.onError(
            SubscriptionError(
                CollectionHasher.concat(
                    "It is not allowed to subscribe with a(n) ", name,
                    " multiple times. Please create a fresh instance of ", name,
                    " and subscribe that to the target source instead."
                )
            )
        )
    }
    
    /**
     * Checks whether the classifier of [type] is the known reference type, following type aliases.
     */
    fun isPlatformOrSimpleType(type: TypeRef): Boolean {
        val classifier = type.typeConstructor().classifier()
        // Reached when the classifier is missing, not special, or not the known reference class.
        // Then only a type alias can still qualify, by checking its derived type recursively.
        if (classifier == null || !ClassifierChecks.isSpecial(classifier) ||
            DescriptorNames.qualifiedName(classifier as e_2) != KnownTypes.reference
        ) {
            val alias = type.typeConstructor().classifier() as? AliasDescriptor
            if (alias == null || !isPlatformOrSimpleType(android.support.v4.media.session.a_2.z0(alias))) {
                return false
            }
        }
        return true
    }
    
    @Suppress("DEPRECATION")
    fun setSystemBarsHidden(window: Window, decorFitsSystemWindows: Boolean) {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM -> SystemBars.applyApi35(window, decorFitsSystemWindows)
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> SystemBars.applyApi30(window, decorFitsSystemWindows)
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
     * Creates a [ViewObservable] for the given [view].
     *
     * @param view The [TextView] to be wrapped.
     * @return The wrapper [ViewObservable] for the given [view].
     */
    fun createTextViewWrapper(view: TextView): ViewObservable {
        ClassNames.checkArgument(view)
        return ViewObservable(view, 2)
    }
    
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
        else -> throw Failure(0)
    }
    
    fun toAndroidRect(rect: ScreenRect): Rect = Rect(
        CommonUtils.toPixels(rect.x).toInt(), CommonUtils.toPixels(rect.y).toInt(),
        CommonUtils.toPixels(rect.x + rect.width).toInt(), CommonUtils.toPixels(rect.y + rect.height).toInt()
    )
    
    /**
     * Converts a [com.yandex.passport.sloth.Q_2] to a [com.yandex.passport.api.r_2].
     */
    fun toLoginParams(params: com.yandex.passport.sloth.Q_2): com.yandex.passport.api.r_2 =
        com.yandex.passport.api.r_2(
            Helpers.toPassportUid(params.b),
            AccountItemViews.toAccount(params.a),
            toAuthStartType(params.c),
            params.d, null
        )
    
    /**
     * Converts a PictureDrawable to a Bitmap.
     */
    fun toBitmap(drawable: PictureDrawable): Bitmap {
        val intrinsicWidth = drawable.intrinsicWidth
        val intrinsicHeight = drawable.intrinsicHeight
        
        val bounds = drawable.bounds
        val left = bounds.left
        val top = bounds.top
        val right = bounds.right
        val bottom = bounds.bottom
        
        // createBitmap throws IllegalArgumentException when either intrinsic dimension is not
        // positive.
        val bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
        drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        drawable.draw(Canvas(bitmap))
        // The original bounds are restored, so drawing into the bitmap does not move the drawable
        // for other users.
        drawable.setBounds(left, top, right, bottom)
        
        return bitmap
    }
    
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
        else -> throw Failure(0)
    }
    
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
        else -> throw Failure(0)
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
        else -> throw Failure(0)
    }
    
    /**
     * Converts a [com.yandex.passport.common.ui.a_2] to an [o_2].
     *
     * @param style The input value to be converted.
     * @return The corresponding [o_2] value.
     * @throws Failure If no matching [o_2] is found.
     */
    fun toSlothUiTheme(style: com.yandex.passport.common.ui.a_2): o_2 = when (style.ordinal) {
        0 -> o_2.LIGHT
        1 -> o_2.DARK
        2 -> o_2.FOLLOW_SYSTEM
        else -> throw Failure(0)
    }
    
    /**
     * Converts a hyphens value to its string representation.
     *
     * @param hyphens The hyphens value to be converted.
     * @return The string representation of the hyphens value.
     */
    fun hyphensToString(hyphens: Int): String = if (isIntEqual(hyphens, 1)) "Hyphens.None"
    else if (isIntEqual(hyphens, 2)) "Hyphens.Auto"
    else if (isIntEqual(hyphens, Int.MIN_VALUE)) "Hyphens.Unspecified" else "Invalid"
    
    /**
     * Converts a backend result to a [com.yandex.passport.common.account.a_2]; an empty or "-" value becomes null.
     */
    fun toAccountFromResult(result: com.yandex.passport.common.network.i_2): com.yandex.passport.common.account.a_2 {
        // Example: a value of "" or "-" yields an account holding null, and "abc" is kept.
        if (result is com.yandex.passport.common.network.h_2) {
            val value = (result.a as com.yandex.passport.data.models.r_2).a()
            return com.yandex.passport.common.account.a_2(
                if (value != null && value.length > 0 && value != "-") value else null
            )
        }
        // Any result that is neither success nor error throws Failure(0).
        if (result !is com.yandex.passport.common.network.f_2) {
            throw Failure(0)
        }
        val backendErrors = (result.a as com.yandex.passport.common.network.s_2).a
        val iterator = backendErrors.iterator()
        // Only the first backend error is used. An empty error list reaches the
        // IllegalStateException below.
        if (iterator.hasNext()) {
            // Throws for the first backend error
            android.support.v4.media.session.a_2.a1(iterator.next() as BackendError)
        }
        throw IllegalStateException("Internal error: Can't throw exception for error list $backendErrors")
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
     * Subscribes the given [view] to the expressions of the provided [bindings].
     */
    fun bindViewProperties(
        view: View, bindings: List<PropertyBinding>?, context: EvaluationContext,
        callback: (Any?) -> Unit,
    ) {
        (view as? SubscriberView)?.let { subscriber ->
            bindings?.forEach {
                subscriber.addSubscription(it.expression.observe(context, callback))
            }
        }
    }
    
    /**
     * Filters a list of property bindings based on their conditions.
     */
    fun filterByCondition(bindings: List<PropertyBinding>?, context: EvaluationContext): List<PropertyBinding> =
        bindings?.filter { it.expression.evaluate(context) as Boolean } ?: emptyList()
    
    /**
     * Determines if a region within one byte array matches a region within another byte array.
     */
    fun regionMatches(aOffset: Int, bOffset: Int, byteCount: Int, a: ByteArray, b: ByteArray): Boolean {
        // No bounds checks are done: indices past either array throw
        // ArrayIndexOutOfBoundsException. A byteCount of 0 returns true.
        for (index in 0 until byteCount) {
            if (a[index + aOffset] != b[index + bOffset]) {
                return false
            }
        }
        return true
    }
    
    /**
     * Parse model config from a JSON object.
     */
    fun parseModelConfig(obj: JSONObject?): ModelConfig? =
        try {
            // A missing or mistyped "use_case", "asset_uri", "version_id" or "thresholds" throws
            // JSONException, which makes the whole result null. Only "rules_uri" may be absent,
            // and then it is null.
            if (obj == null) null else ModelConfig(
                obj.getString("use_case"), obj.getString("asset_uri"),
                obj.optString("rules_uri", null), obj.getInt("version_id"),
                run {
                    val parser = ThresholdParser.instance
                    val jsonArray = obj.getJSONArray("thresholds")
                    // When CrashShield has disabled the parser or its class, the config is still
                    // built, with null thresholds.
                    if (!CrashShield.isDisabled(ThresholdParser::class.java)) {
                        try {
                            if (!CrashShield.isDisabled(parser) && jsonArray != null) {
                                try {
                                    val arr = FloatArray(jsonArray.length())
                                    for (index in 0 until jsonArray.length()) {
                                        try {
                                            // A non-numeric string throws NumberFormatException
                                            // rather than JSONException. That goes to the
                                            // Throwable handler below and makes the whole
                                            // thresholds array null. An entry skipped by the
                                            // JSONException catch stays 0.0f.
                                            arr[index] = jsonArray.getString(index).toFloat()
                                        } catch (e: JSONException) {
                                            // The entry keeps its default value
                                        }
                                    }
                                    
                                    arr
                                } catch (th: Throwable) {
                                    CrashShield.handle(th, parser)
                                    null
                                }
                            } else null
                        } catch (th: Throwable) {
                            CrashShield.handle(th, ThresholdParser::class.java)
                            null
                        }
                    } else null
                })
        } catch (e: Exception) {
            null
        }
    
    /**
     * Gets the center of the given bounding box.
     */
    fun getCenter(box: Box): Point = Point(
        (box.min.x + box.max.x) / 2f,
        (box.min.y + box.max.y) / 2f
    )
    
    /**
     * Checks that an offset and length are valid for a given size and throws an [ArrayIndexOutOfBoundsException] if they are not.
     *
     * @param size The size of the buffer.
     * @param offset The offset within the buffer.
     * @param byteCount The number of bytes to check.
     * @throws ArrayIndexOutOfBoundsException If the [offset] and [byteCount] are invalid for the given [size].
     */
    fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
        // The `or` binds tighter than `<`, so `(offset or byteCount) < 0L` is negative exactly
        // when either value has its sign bit set, catching both negatives in one test. Comparing
        // `size - offset` with `byteCount` instead of adding `offset + byteCount` avoids Long
        // overflow. Example: size=10, offset=8, byteCount=3 gives 2 < 3 and throws; byteCount=2
        // passes.
        if (offset or byteCount < 0L || offset > size || size - offset < byteCount) {
            throw ArrayIndexOutOfBoundsException(
                StringBuilders.startWith("size=", " offset=", size).append(offset).append(" byteCount=")
                    .append(byteCount).toString()
            )
        }
    }
    
    /**
     * Converts a [Double] value from one time unit to another.
     */
    fun convertDurationDouble(value: Double, sourceUnit: TimeScale, targetUnit: TimeScale): Double {
        // `convert` is how many target units make one source unit. It is positive when the source
        // unit is the coarser one, for example seconds to milliseconds gives 1000, so 1.5 becomes
        // 1500.0. When the source is finer it truncates to 0, so the value is divided by the
        // reverse factor instead: 1500.0 milliseconds becomes 1.5 seconds, with no loss from
        // integer truncation.
        val convert = targetUnit.timeUnit.convert(1L, sourceUnit.timeUnit)
        return if (convert > 0) value * convert else value / sourceUnit.timeUnit.convert(1L, targetUnit.timeUnit)
    }
    
    /**
     * Converts a [Long] value from one time unit to another.
     */
    fun convertDuration(
        sourceDuration: Long,
        sourceUnit: TimeScale,
        targetUnit: TimeScale
    ): Long = targetUnit.timeUnit.convert(sourceDuration, sourceUnit.timeUnit)
    
    /**
     * Returns the ID of the current thread.
     */
    fun getCurrentThreadId(): Long = Thread.currentThread().id
    
    /**
     * Creates a [ViewProperty] holding [value].
     */
    fun createOptionalValue(value: Any?): ViewProperty = ViewProperty(value, null, 1)
    
    /**
     * Checks if two integers are equal.
     */
    fun areIntsEqual(first: Int, second: Int): Boolean {
        return first == second
    }
    
    /**
     * Determines whether two integers are equal.
     */
    fun isIntEqual(first: Int, second: Int): Boolean = first == second
    
    /**
     * Removes outdated files of the model and delivers the current model file, downloading it if missing.
     */
    fun cacheModelFile(config: ModelConfig, list: ArrayList<Any?>) {
        // Get the model cache directory
        val modelCacheDir = ModelDirectory.get()
        val versionId = config.versionId
        val useCase = config.useCase
        
        // Delete files of this use case that belong to another version
        if (modelCacheDir != null) {
            val files = modelCacheDir.listFiles()
            if (files != null && files.size != 0) {
                val currentPrefix = "${useCase}_${versionId}"
                for (file in files) {
                    val name = file.name
                    // Removes every file whose name starts with the use case but not with
                    // "<useCase>_<versionId>". Example: with use case "m" and version 3, "m_2" is
                    // deleted and "m_3" is kept.
                    if (name.startsWith(useCase) && !name.startsWith(currentPrefix)) {
                        file.delete()
                    }
                }
            }
        }
        
        // Create a target file name from the use case and version
        val targetFile = "${useCase}_${versionId}"
        val interceptors = ModelFileHandler(list)
        val assetUri = config.assetUri
        val file = File(ModelDirectory.get(), targetFile)
        // If the target file already exists, use it. Otherwise, download it.
        if (file.exists()) {
            interceptors.onFileReady(file)
        } else {
            FileDownloadTask(assetUri, file, interceptors).execute()
        }
    }
    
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
     * Finds a serializer for a given class name.
     */
    fun findSerializer(serializer: PolymorphicLookup, decoder: ValueDecoder, className: String?): SerialStrategy =
        serializer.findByName(decoder, className) ?: SerializerErrors.throwNotRegistered(serializer.baseClass(), className)
    
    /**
     * Finds a serializer for the class of the given value.
     */
    fun findSerializerForValue(serializer: PolymorphicLookup, encoder: ValueEncoder, value: Any): SerialStrategy =
        serializer.findByValue(encoder, value) ?: run {
            // simpleName is null for anonymous and local classes, so the class's toString is
            // reported instead.
            val valueClass = value::class
            val baseClass = serializer.baseClass()
            SerializerErrors.throwNotRegistered(baseClass, valueClass.simpleName ?: valueClass.toString())
        }
    
    /**
     * Finishes the activity with the activity result mapped from [result].
     *
     * @param activity The activity to be finished.
     * @param result The value mapped to the activity result.
     */
    fun finishWithError(activity: Activity, result: t_2) {
        finishWithResultData(activity, ResultMapper.map(result))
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
     * Sets the result code and data of the activity from [result] and finishes it.
     */
    fun finishWithResultData(activity: Activity, result: ActivityResult) {
        // The result must be set before finish, or the caller does not receive it.
        activity.setResult(result.resultCode, result.data)
        activity.finish()
    }
    
    /**
     * Gets the offset to the left of an ellipsised line of text.
     */
    fun getEllipsisOffsetLeft(layout: Layout, line: Int, paint: Paint): Float {
        val lineLeft = layout.getLineLeft(line)
        val defaults = TextLayoutDefaults.instance
        // Applies only to an ellipsised left-to-right line that starts left of zero. The result
        // shifts the line so the ellipsis ends at the right edge, or centred for ALIGN_CENTER.
        // Example: width 100, lineLeft -20, ellipsis start at x 60 and ellipsis width 10 give
        // ellipsisEnd 90. That yields 10 + 20 = 30, or 5 + 20 = 25 when centred.
        if (layout.getEllipsisCount(line) > 0 && layout.getParagraphDirection(line) == 1 && lineLeft < 0.0f) {
            val lineStart = layout.getLineStart(line)
            val ellipsisStart = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + lineStart) - lineLeft
            val ellipsisEnd = paint.measureText("\u2026") + ellipsisStart
            val abs: Float
            val space: Float
            when (layout.getParagraphAlignment(line)) {
                Layout.Alignment.ALIGN_CENTER -> {
                    abs = Math.abs(lineLeft)
                    space = (layout.width - ellipsisEnd) / 2.0f
                }
                else -> {
                    abs = Math.abs(lineLeft)
                    space = layout.width - ellipsisEnd
                }
            }
            return space + abs
        }
        return 0.0f
    }
    
    /**
     * Gets the offset to the right of an ellipsised line of text.
     */
    fun getEllipsisOffsetRight(layout: Layout, line: Int, paint: Paint): Float {
        val defaults = TextLayoutDefaults.instance
        if (layout.getEllipsisCount(line) > 0) {
            // Applies only to an ellipsised right-to-left line that extends past the layout width.
            // The result is negative. Example: width 100, lineRight 120, ellipsis start at x 50
            // and ellipsis width 10 give ellipsisWidth 80. That yields -20 - 20 = -40, or -20 - 10
            // = -30 when centred.
            if (layout.getParagraphDirection(line) == -1 && layout.width < layout.getLineRight(line)) {
                val lineStart = layout.getLineStart(line)
                val primaryHorizontal = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + lineStart)
                val ellipsisStart = layout.getLineRight(line) - primaryHorizontal
                val ellipsisWidth = paint.measureText("\u2026") + ellipsisStart
                val overflow: Float
                val space: Float
                when (layout.getParagraphAlignment(line)) {
                    Layout.Alignment.ALIGN_CENTER -> {
                        overflow = layout.width - layout.getLineRight(line)
                        space = (layout.width - ellipsisWidth) / 2.0f
                    }
                    else -> {
                        overflow = layout.width - layout.getLineRight(line)
                        space = layout.width - ellipsisWidth
                    }
                }
                return overflow - space
            }
        }
        return 0.0f
    }
    
    /**
     * Generates a string representing the current caller location, including filename, line number, and method name.
     * @return A string in the format ".(filename:line_number) methodName()".
     */
    fun getCallerLocation(): String = Throwable().stackTrace[1].let { stackTrace ->
        ".(${stackTrace.fileName}:${stackTrace.lineNumber}) ${stackTrace.methodName}()"
    }
    
    /**
     * Get the short caller location string.
     */
    fun getCallerLocationShort(): String = Throwable().stackTrace[1].let { stackTrace ->
        ".(${stackTrace.fileName}:${stackTrace.lineNumber})"
    }
    
    /**
     * Retrieves the resource name for the given resource ID.
     */
    fun getResourceNameSafe(context: Context, id: Int): String =
        try {
            // -1 yields "UNKNOWN". A lookup failure yields the id followed by "?".
            if (id != -1) context.resources.getResourceEntryName(id)
            else "UNKNOWN"
        } catch (e: Exception) {
            CollectionHasher.concatNumber(id, "?")
        }
}
