// Library helpers that R8 merged into AppUtilsKt (AppUtilsKt.kt), and the sign-in library's
// createAccountFilter (createSystemBarStyle, CollectEffects and BouncerMasterChooserScreen are in
// AppUtilsKt.kt). createAccountFilter is in filters/AccountFilters.kt.
package app.util3

import fbfeatures.FeatureRegistry
import fbfeatures.SdkFeature
import fbinstrument.InstrumentReport
import fbinstrument.InstrumentReportType
import org.json.JSONArray
import java.util.HashSet
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.animation.ObjectAnimator
import android.os.Build
import android.os.Bundle
import android.transition.Fade
import android.transition.Transition
import android.transition.TransitionSet
import android.util.Log
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EdgeEffect
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.BackHandler
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.compose.viewModel
import annotations.AnnotationList
import arrayops.ArrayInsertMutation
import arrayops.ArrayRemoveMutation
import arrayops.ArraySetMutation
import arrayops.ArrayVariableMutation
import descriptorimpl.ValueParameterInfo
import descriptors.SourceElements
import descriptors.TypeParameterInfo
import descriptors.VisibilityKinds
import divaction.VariableMutation
import divaction.evaluateColorValue
import divaction.evaluateIntegerValue
import divaction.evaluateNumberValue
import divaction.evaluateValue
import divaction.hideKeyboard
import divaction.logActionError
import divanimator.ColorIntValueProperty
import divanimator.DefaultTooltipInterpolator
import divanimator.IntegerValueProperty
import divanimator.NumberValueProperty
import animatorlisteners.AnimatorEndListener
import divcore.DivViewFacade
import diverrors.MissingVariableException
import divexpr.ExpressionResolver
import divinput.InputView
import divmodel.AnimatorStartAction
import divmodel.AnimatorStopAction
import divmodel.AppearanceAnimation
import divmodel.ArrayInsertValueAction
import divmodel.ArrayRemoveValueAction
import divmodel.ArraySetValueAction
import divmodel.ArrayValue
import divmodel.BooleanValue
import divmodel.ClearFocusAction
import divmodel.ColorAnimatorItem
import divmodel.ColorValue
import divmodel.CopyTextContent
import divmodel.CopyToClipboardAction
import divmodel.CopyUrlContent
import divmodel.DictSetValueAction
import divmodel.DictValue
import divmodel.DownloadAction
import divmodel.EndDestination
import divmodel.FocusElementAction
import divmodel.HideTooltipAction
import divmodel.IndexDestination
import divmodel.IntegerValue
import divmodel.NumberAnimatorItem
import app.error.wrap.NumberValue
import divmodel.OffsetDestination
import divmodel.ScrollByAction
import divmodel.ScrollToAction
import divmodel.SetStateAction
import divmodel.SetStoredValueAction
import divmodel.SetVariableAction
import divmodel.ShowTooltipAction
import divmodel.SizeUnit
import divmodel.StartDestination
import divmodel.StringValue
import divmodel.TimerAction
import divmodel.TooltipModel
import divmodel.TooltipPosition
import divmodel.TypedAction
import divmodel.UrlValue
import divmodel.VideoAction
import divmutations.mutateVariable
import divscroll.findScrollable
import divstate.PathFormatException
import divstorage.storeValue
import divtypes.VariableColor
import divvariables.ArrayStoredValue
import divvariables.BooleanStoredValue
import divvariables.ColorStoredValue
import divvariables.ColorVariable
import divvariables.DictStoredValue
import divvariables.DoubleStoredValue
import divvariables.IntegerStoredValue
import divvariables.IntegerVariable
import divvariables.NumberVariable
import divvariables.StringStoredValue
import divvariables.UrlStoredValue
import divview.DivView
import divwidgets.ScaleTransition
import divwidgets.SlideTransition
import functiondescriptors.FunctionClassInfo
import functiondescriptors.InvokeFunctionInfo
import geometry.offsetX
import geometry.offsetY
import interpolation.toInterpolator
import io.reactivex.Scheduler
import io.reactivex.exceptions.CompositeException
import io.reactivex.exceptions.MissingBackpressureException
import io.reactivex.exceptions.OnErrorNotImplementedException
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.internal.util.ExceptionHelper
import jvmnames.JvmClassName
import jvmtypes.JvmTypeInfo
import jvmtypes.PrimitiveJvmType
import jvmtypes.createObjectType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import listbuilders.GrowableList
import names.SymbolName
import org.joda.time.DateTimeField
import org.joda.time.IllegalFieldValueException
import pointer.PointerChange
import pointer.isDownChange
import pointer.isUpChange
import reflecterrors.ReflectionInternalError
import reflectruntime.DescriptorClassifier
import reflectruntime.ReflectType
import reflecttypes.StarProjectionEntry
import reflecttypes.TypeAttributeSet
import reflecttypes.TypeProjectionEntry
import reflecttypes.simpleType
import results.ResultCallerHost
import statepaths.parseStatePath
import uikit.nextRegistryKey
import uiutil.throwIllegalArgument
import velocity.PointerVelocityTracker
import viewsearch.collectViewsWithId
import java.io.Reader
import java.io.StringWriter
import java.net.MalformedURLException
import java.net.URL
import java.util.Locale
import java.util.concurrent.Callable
import kotlin.math.sqrt
import kotlin.random.Random
import kotlin.reflect.KClassifier
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

@Volatile
var onErrorHandler: Consumer<in Throwable>? = null

fun createAccountFilter(passportFilter: com.yandex.passport.api.L_2): com.yandex.passport.internal.entities.i_2 {
    val primaryEnvironment = com.yandex.passport.api.impl.a_2.c(passportFilter.f())
    val secondaryEnvironment = passportFilter.d()?.let { com.yandex.passport.api.impl.a_2.a(it.b()) }
    val flags = com.yandex.passport.common.bitflag.c_2(passportFilter.h())
    val filterType = passportFilter.g()
    val rules = passportFilter.b().mapValues { (_, value) ->
        val content = value.c
        // Rule ordinal 0 maps to INCLUDE and 1 to EXCLUDE; any other ordinal throws.
        when (value.b.ordinal) {
            0 -> com.yandex.passport.data.models.j_2(com.yandex.passport.data.models.i_2.INCLUDE, content)
            1 -> com.yandex.passport.data.models.j_2(com.yandex.passport.data.models.i_2.EXCLUDE, content)
            else -> throw NoWhenBranchMatchedException()
        }
    }
    return com.yandex.passport.internal.entities.i_2(primaryEnvironment, secondaryEnvironment, flags, filterType, rules)
}

fun EdgeEffect.getEdgeDistance(): Float {
    // There is no stretch distance before API 31, so 0 means nothing to release.
    return if (Build.VERSION.SDK_INT >= 31) distance else 0f
}

/**
 * Gives -1 for an empty list.
 */
inline fun <E> List<E>.getLastIndex(): Int = size - 1

fun handleDivAction(
    targetId: String?,
    action: TypedAction?,
    view: DivViewFacade?,
    resolver: ExpressionResolver
): Boolean {
    if (action == null || view !is DivView) {
        return false
    }
    if (action is DownloadAction) {
        action.data.url.evaluate(resolver).toString()
        view.div2Component.divDownloader()
        throw AssertionError("To load patch you must provide implementation of DivDownloader to your DivConfiguration. ")
    }
    // The first handler that accepts the action handles it
    return view.div2Component.typedActionHandlers().handlers.firstOrNull { handler ->
        when (handler.kind) {
            // Each branch both tests and performs the action; returning true ends firstOrNull, so
            // no later handler sees an action an earlier kind has taken.
            0 -> when (action) {
                is ArrayInsertValueAction -> {
                    val data = action.data
                    val variableName = data.variableName.evaluate(resolver)
                    val index = data.index?.let { it.evaluate(resolver).toInt() }
                    val value = evaluateValue(data.value, resolver)
                    val mutation = ArrayInsertMutation(index, view, variableName, value, 2)
                    mutateVariable(view, variableName, resolver, ArrayVariableMutation(view, mutation))
                    true
                }
                is ArrayRemoveValueAction -> {
                    val data = action.data
                    val variableName = data.variableName.evaluate(resolver)
                    val index = data.index.evaluate(resolver).toInt()
                    val mutation = ArrayRemoveMutation(index, view, variableName)
                    mutateVariable(view, variableName, resolver, ArrayVariableMutation(view, mutation))
                    true
                }
                is ArraySetValueAction -> {
                    val data = action.data
                    val variableName = data.variableName.evaluate(resolver)
                    val index = data.index.evaluate(resolver).toInt()
                    val value = evaluateValue(data.value, resolver)
                    val mutation = ArraySetMutation(index, view, variableName, value)
                    mutateVariable(view, variableName, resolver, ArrayVariableMutation(view, mutation))
                    true
                }
                else -> false
            }
            1 -> if (action is ClearFocusAction) {
                view.clearFocus()
                hideKeyboard(view)
                true
            } else {
                false
            }
            2 -> if (action is CopyToClipboardAction) {
                val content = action.data.content
                val manager = view.divContext.getSystemService("clipboard") as? ClipboardManager
                if (manager != null) {
                    val clip = when (content) {
                        is CopyTextContent -> {
                            val text = content.value.text.evaluate(resolver)
                            ClipData("Copied text", arrayOf("text/plain"), ClipData.Item(text))
                        }
                        is CopyUrlContent -> {
                            val url = content.value.url.evaluate(resolver)
                            ClipData("Copied url", arrayOf("text/uri-list"), ClipData.Item(url))
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                    manager.setPrimaryClip(clip)
                }
                // Reported as handled even when the clipboard service is unavailable and nothing
                // was copied.
                true
            } else {
                false
            }
            3 -> if (action is DictSetValueAction) {
                val data = action.data
                val variableName = data.variableName.evaluate(resolver)
                val key = data.key.evaluate(resolver)
                // A null value is passed on to the mutation as is.
                val value = data.value?.let { evaluateValue(it, resolver) }
                mutateVariable(view, variableName, resolver, VariableMutation(view, value, key))
                true
            } else {
                false
            }
            4 -> if (action is FocusElementAction) {
                val elementId = action.data.elementId.evaluate(resolver)
                // Elements inside shown tooltips are not part of the view hierarchy
                val target = view.findViewWithTag<View>(elementId)
                    ?: view.viewComponent.tooltipController().tooltips.entries
                        .mapNotNull { it.value.popupWindow.contentView }
                        .firstNotNullOfOrNull { it.findViewWithTag<View>(elementId) }
                // Input focus, accessibility focus and a click event are all sent, so both touch
                // and accessibility users land on the element.
                if (target != null) {
                    target.requestFocus()
                    target.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
                    target.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_CLICKED)
                    // Only input views get the soft keyboard; SHOW_IMPLICIT lets the system
                    // decline if the user closed it explicitly.
                    if (target is InputView) {
                        target.context.getSystemService(InputMethodManager::class.java)
                            ?.showSoftInput(target, InputMethodManager.SHOW_IMPLICIT)
                    }
                }
                true
            } else {
                false
            }
            5 -> if (action is HideTooltipAction) {
                view.hideTooltip(action.data.id.evaluate(resolver))
                true
            } else {
                false
            }
            6 -> when (action) {
                is ScrollByAction -> {
                    val data = action.data
                    val id = data.id.evaluate(resolver)
                    val itemCount = data.itemCount.evaluate(resolver).toInt()
                    val offset = data.offset.evaluate(resolver).toInt()
                    val overflow = data.overflow.evaluate(resolver).value
                    val animated = data.animated.evaluate(resolver)
                    val scrollable = findScrollable(id, view, resolver, 1)
                    if (scrollable != null) {
                        scrollable.scrollByOffset(overflow, offset, animated)
                        scrollable.scrollByItems(overflow, itemCount, animated)
                    }
                    true
                }
                is ScrollToAction -> {
                    val data = action.data
                    val id = data.id.evaluate(resolver)
                    val animated = data.animated.evaluate(resolver)
                    val scrollable = findScrollable(id, view, resolver, 1)
                    if (scrollable != null) {
                        val destination = data.destination
                        val layout = scrollable.layout
                        // Offsets are taken in DP; StartDestination is the same as scrolling to
                        // index 0.
                        when (destination) {
                            is OffsetDestination ->
                                layout.scrollToOffset(destination.value.value.evaluate(resolver).toInt(), SizeUnit.DP, animated)
                            is IndexDestination ->
                                scrollable.scrollToIndex(destination.value.value.evaluate(resolver).toInt(), animated)
                            is EndDestination -> layout.scrollToEnd(animated)
                            is StartDestination -> scrollable.scrollToIndex(0, animated)
                        }
                    }
                    true
                }
                else -> false
            }
            7 -> if (action is SetStateAction) {
                val data = action.data
                val stateId = data.stateId.evaluate(resolver)
                val temporary = data.temporary.evaluate(resolver)
                // A malformed state id is logged and skipped rather than thrown, and the action is
                // still reported as handled.
                val path = try {
                    parseStatePath(stateId)
                } catch (e: PathFormatException) {
                    logActionError(view, IllegalArgumentException("Invalid format of $stateId", e))
                    null
                }
                if (path != null) {
                    view.switchToState(path, temporary)
                }
                true
            } else {
                false
            }
            8 -> if (action is SetStoredValueAction) {
                val data = action.data
                val name = data.name.evaluate(resolver)
                val lifetime = data.lifetime.evaluate(resolver)
                val storedValue = when (val value = data.value) {
                    is StringValue -> StringStoredValue(name, value.value.value.evaluate(resolver))
                    is IntegerValue -> IntegerStoredValue(name, value.value.value.evaluate(resolver).toLong())
                    is BooleanValue -> BooleanStoredValue(name, value.value.value.evaluate(resolver))
                    is NumberValue -> DoubleStoredValue(name, value.value.value.evaluate(resolver).toDouble())
                    is ColorValue -> ColorStoredValue(name, value.value.value.evaluate(resolver).toInt())
                    is UrlValue -> {
                        val url = value.value.value.evaluate(resolver).toString()
                        // Only used to check the URL's syntax; the string itself is what gets
                        // stored.
                        try {
                            URL(url)
                        } catch (e: MalformedURLException) {
                            throw IllegalArgumentException("Invalid url $url")
                        }
                        UrlStoredValue(name, url)
                    }
                    is ArrayValue -> ArrayStoredValue(name, value.value.value.evaluate(resolver))
                    is DictValue -> DictStoredValue(name, value.value.value)
                    else -> throw NoWhenBranchMatchedException()
                }
                storeValue(storedValue, lifetime, view)
                true
            } else {
                false
            }
            9 -> if (action is SetVariableAction) {
                val data = action.data
                val variableName = data.variableName.evaluate(resolver)
                val value = evaluateValue(data.value, resolver)
                mutateVariable(view, variableName, resolver, VariableMutation(handler, value, view, variableName))
                true
            } else {
                false
            }
            10 -> if (action is ShowTooltipAction) {
                val data = action.data
                val id = data.id.evaluate(resolver)
                val multiple = data.multiple?.evaluate(resolver)
                // Without the multiple flag the single-tooltip path is used.
                if (multiple != null) {
                    view.showTooltips(id, multiple)
                } else {
                    view.showTooltip(id)
                }
                true
            } else {
                false
            }
            11 -> if (action is VideoAction) {
                val data = action.data
                val id = data.id.evaluate(resolver)
                val command = data.action.evaluate(resolver)
                view.applyVideoAction(id, command.value)
                true
            } else {
                false
            }
            12 -> if (action is TimerAction) {
                val data = action.data
                val id = data.id.evaluate(resolver)
                val command = data.action.evaluate(resolver)
                view.applyTimerAction(id, command.value, resolver)
                true
            } else {
                false
            }
            else -> when (action) {
                is AnimatorStartAction -> {
                    if (targetId != null) {
                        val matches = ArrayList<View>()
                        collectViewsWithId(view.view, targetId, matches)
                        // The animator is bound to the single view with this id; when no view or
                        // several views match, nothing starts, but the action still counts as
                        // handled.
                        if (matches.size == 1) {
                            val targetView = matches.first()
                            val controller = view.viewComponent.animatorController()
                            val data = action.data
                            val animatorId = data.animatorId
                            val animatorItem = controller.findAnimator(targetView, animatorId)
                            if (animatorItem != null) {
                                val key = Pair(targetId, animatorId)
                                val activeAnimators = controller.activeAnimators
                                // A running animator under the same (targetId, animatorId) key is
                                // cancelled and dropped first, so restarting an animator never
                                // leaves two of them driving one variable.
                                if (activeAnimators.containsKey(key)) {
                                    activeAnimators.remove(key)?.cancel()
                                }
                                val divView = controller.divView
                                val endValue = data.endValue
                                val startValue = data.startValue
                                val animator: ObjectAnimator? = when (animatorItem) {
                                    is NumberAnimatorItem -> {
                                        val item = animatorItem.value
                                        val variableName = item.variableName
                                        // Variables are looked up in the runtime scoped to this
                                        // resolver when there is one, otherwise in the view's own
                                        // expressions runtime.
                                        val runtime = divView.runtimeStore?.getRuntimeFor(resolver)
                                            ?: divView.expressionsRuntime
                                        val variable = runtime?.variableController?.getMutableVariable(variableName)
                                        when (variable) {
                                            is IntegerVariable -> {
                                                // A start or end value given in the action overrides
                                                // the one declared on the animator item; a missing
                                                // start leaves the variable at its current value.
                                                val start = startValue?.let { evaluateIntegerValue(it, resolver) }
                                                    ?: item.startValue?.evaluate(resolver)
                                                val end = endValue?.let { evaluateIntegerValue(it, resolver) }
                                                    ?: item.endValue.evaluate(resolver)
                                                // With only one target value, ObjectAnimator takes
                                                // the property's current value as its start, so
                                                // writing the start value first makes the animation
                                                // begin there.
                                                if (start != null) {
                                                    variable.setValue(start)
                                                }
                                                val intAnimator = ObjectAnimator.ofInt(
                                                    variable, IntegerValueProperty, (end as Number).toInt()
                                                )
                                                android.support.v4.media.session.a_2.V(intAnimator, divView, item, data, resolver)
                                                intAnimator
                                            }
                                            is NumberVariable -> {
                                                val start = startValue?.let { evaluateNumberValue(it, resolver) }
                                                    ?: item.startValue?.evaluate(resolver) as Double?
                                                val end = endValue?.let { evaluateNumberValue(it, resolver) }
                                                    ?: (item.endValue.evaluate(resolver) as Number).toDouble()
                                                if (start != null) {
                                                    variable.setValue(start)
                                                }
                                                val floatAnimator = ObjectAnimator.ofFloat(
                                                    variable, NumberValueProperty, end.toFloat()
                                                )
                                                android.support.v4.media.session.a_2.V(floatAnimator, divView, item, data, resolver)
                                                floatAnimator
                                            }
                                            else -> {
                                                logActionError(
                                                    divView,
                                                    MissingVariableException("Unable to find number variable with name '$variableName'")
                                                )
                                                null
                                            }
                                        }
                                    }
                                    is ColorAnimatorItem -> {
                                        val item = animatorItem.value
                                        val variableName = item.variableName
                                        val runtime = divView.runtimeStore?.getRuntimeFor(resolver)
                                            ?: divView.expressionsRuntime
                                        val variable = runtime?.variableController?.getMutableVariable(variableName)
                                            as? ColorVariable
                                        if (variable != null) {
                                            val start = startValue?.let { evaluateColorValue(it, resolver) }
                                                ?: item.startValue?.evaluate(resolver)
                                            val end = endValue?.let { evaluateColorValue(it, resolver) }
                                                ?: item.endValue.evaluate(resolver).toInt()
                                            if (start != null) {
                                                variable.setValue(VariableColor(start))
                                            }
                                            val colorAnimator = ObjectAnimator.ofArgb(variable, ColorIntValueProperty, end)
                                            android.support.v4.media.session.a_2.V(colorAnimator, divView, item, data, resolver)
                                            colorAnimator
                                        } else {
                                            logActionError(
                                                divView,
                                                MissingVariableException("Unable to find color variable with name '$variableName'")
                                            )
                                            null
                                        }
                                    }
                                    else -> throw NoWhenBranchMatchedException()
                                }
                                if (animator != null) {
                                    animator.addListener(AnimatorEndListener(controller, 1, key))
                                    animator.addListener(AnimatorEndListener(controller, 0, key))
                                    // The animator is registered before start() so that a stop
                                    // action, or a later start with the same key, can find and
                                    // cancel it.
                                    activeAnimators[key] = animator
                                    animator.start()
                                }
                            }
                        }
                    }
                    true
                }
                is AnimatorStopAction -> {
                    if (targetId != null) {
                        val controller = view.viewComponent.animatorController()
                        val animatorId = action.data.animatorId
                        // Stopping is a no-op when no animator is running under this key.
                        controller.activeAnimators.remove(Pair(targetId, animatorId))?.cancel()
                    }
                    true
                }
                else -> false
            }
        }
    } != null
}

// Checks the packed pair of floats for the NaN marker used as "unspecified"
fun isUnspecifiedPacked(packed: Long): Boolean {
    // The mask clears both sign bits, so a NaN whose bit pattern is 0x7FC00000 matches in either
    // half whatever its sign. Both halves must match.
    return (packed and 0x7fffffff7fffffffL) == 0x7FC000007FC00000L
}

fun isWhitespaceOrSpaceChar(char: Char): Boolean {
    return Character.isWhitespace(char) || Character.isSpaceChar(char)
}

fun <T> listOfElements(vararg elements: T): List<T> {
    return if (elements.size > 0) elements.asList() else emptyList()
}

fun <T : Any> listOfNotNullElement(element: T?): List<T> {
    return if (element != null) singletonListOf(element) else emptyList()
}

fun <T> newArrayList(vararg elements: T): ArrayList<T> {
    return if (elements.size == 0) ArrayList() else ArrayList(elements.asList())
}

fun Random.nextIntInRange(range: IntRange): Int {
    if (range.isEmpty()) {
        throw IllegalArgumentException("Cannot get random in empty range: $range")
    }
    var first = range.first
    var last = range.last
    // nextInt(from, until) excludes until, so last is bumped by one. Example: 1..6 calls
    // nextInt(1, 7).
    return if (last < Int.MAX_VALUE) {
        last++
        this.nextInt(first, last)
    } else if (first > Int.MIN_VALUE) {
        first--
        this.nextInt(first, last) + 1
    } else {
        // Only the full Int range reaches here, and every Int value is valid.
        this.nextInt()
    }
}

fun Throwable?.reportUndeliverable() {
    // Read once into a local so that a concurrent change of the handler cannot take effect between
    // the null check and the call.
    val handler = onErrorHandler

    // In RxJava 2 a null error becomes an NPE; exceptions that already mark a bug or protocol
    // error pass unchanged, and anything else is wrapped in UndeliverableException.
    var error: Throwable = if (this == null)
        NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.")
    else
        (if (this is OnErrorNotImplementedException || this is MissingBackpressureException || this is IllegalStateException || this is NullPointerException || this is IllegalArgumentException || this is CompositeException) this else
            UndeliverableException(this))
    if (handler != null) {
        try {
            handler.accept(error)
            return
        } catch (e: Throwable) {
            e.printStackTrace()
            val thread = Thread.currentThread()
            thread.uncaughtExceptionHandler.uncaughtException(thread, e)
        }
    }
    // With no handler, or a failing one, the error always reaches the current thread's uncaught
    // exception handler.
    error.printStackTrace()
    val thread = Thread.currentThread()
    thread.uncaughtExceptionHandler.uncaughtException(thread, error)
}

fun EdgeEffect.onPullEdge(deltaDistance: Float, displacement: Float): Float {
    return if (Build.VERSION.SDK_INT >= 31) onPullDistance(deltaDistance, displacement)
    else {
        // Before API 31 onPull returns nothing, so the whole delta is reported as consumed.
        onPull(deltaDistance, displacement)
        deltaDistance
    }
}

fun <T> optimizeReadOnlyList(list: List<T>): List<T> {
    // Lists with zero or one element are swapped for compact immutable ones; longer lists are
    // returned as the same instance.
    return when (list.size) {
        0 -> emptyList()
        1 -> singletonListOf(list[0])
        else -> list
    }
}

// Least-squares polynomial fit (degree up to 2) using a QR decomposition of the sample matrix
fun polynomialFit(x: FloatArray, y: FloatArray, sampleCount: Int, coefficients: FloatArray) {
    // Needs sampleCount >= 1; x and y must hold at least sampleCount values and coefficients at
    // least degree + 1.
    if (sampleCount == 0) {
        throwIllegalArgument("At least one point must be provided")
    }
    // Degree is min(2, sampleCount - 1): one point gives a constant, two give a line, three or
    // more a parabola.
    var degree = 2
    if (2 >= sampleCount) {
        degree = sampleCount - 1
    }
    val terms = degree + 1
    // Row i of a holds x^i for every sample, so coefficients[i] ends up multiplying x^i.
    val a = Array(terms) { FloatArray(sampleCount) }
    for (h in 0 until sampleCount) {
        a[0][h] = 1.0f
        for (i in 1 until terms) {
            a[i][h] = a[i - 1][h] * x[h]
        }
    }
    val q = Array(terms) { FloatArray(sampleCount) }
    val r = Array(terms) { FloatArray(terms) }
    for (j in 0 until terms) {
        val qj = q[j]
        a[j].copyInto(qj, 0, 0, sampleCount)
        // Gram-Schmidt: earlier orthonormal columns are subtracted from the working column as it
        // is updated, which keeps the columns closer to orthogonal in float precision.
        for (h in 0 until j) {
            val qh = q[h]
            val dot = dotProduct(qj, qh)
            for (i in 0 until sampleCount) {
                qj[i] -= qh[i] * dot
            }
        }
        var norm = sqrt(dotProduct(qj, qj))
        // Repeated x values make columns linearly dependent and the norm near zero; the floor
        // avoids dividing by zero at the cost of an unreliable fit.
        if (norm < 1e-06f) {
            norm = 1e-06f
        }
        val inverseNorm = 1.0f / norm
        for (i in 0 until sampleCount) {
            qj[i] *= inverseNorm
        }
        val rj = r[j]
        for (i in 0 until terms) {
            // R is upper triangular: entries left of the diagonal are zero and the rest are q_j ·
            // a_i.
            rj[i] = if (i < j) 0.0f else dotProduct(qj, a[i])
        }
    }
    // Back-substitution solves R·c = Qᵀ·y from the highest degree down, since each coefficient
    // needs the higher ones already found. Example: points (0, 1) and (1, 3) give c0 = 1, c1 = 2.
    for (i in degree downTo 0) {
        var value = dotProduct(q[i], y)
        val ri = r[i]
        for (j in degree downTo i + 1) {
            value -= ri[j] * coefficients[j]
        }
        coefficients[i] = value / ri[i]
    }
}

fun readFully(reader: Reader): String {
    val writer = StringWriter()
    val buffer = CharArray(8192)
    var read = reader.read(buffer)
    // Reads in 8 KB chunks until end of stream (-1). The reader is not closed here.
    while (read >= 0) {
        writer.write(buffer, 0, read)
        read = reader.read(buffer)
    }
    return writer.toString()
}

fun safeAddInt(value: Int, other: Int): Int {
    val sum = value + other
    // Overflow happens only when both operands share a sign and the sum's sign differs. Example:
    // Int.MAX_VALUE + 1 wraps to Int.MIN_VALUE and throws.
    if ((value xor sum) < 0 && (value xor other) >= 0) {
        throw ArithmeticException("The calculation caused an overflow: $value + $other")
    }
    return sum
}

fun safeAddLong(value: Long, other: Long): Long {
    val sum = value + other
    // Same sign rule as for Int. Example: Long.MAX_VALUE + 1 throws.
    if ((value xor sum) < 0L && (value xor other) >= 0L) {
        throw ArithmeticException("The calculation caused an overflow: $value + $other")
    }
    return sum
}

fun safeMultiplyLong(scalar: Int, value: Long): Long {
    return when (scalar) {
        -1 -> {
            if (value == Long.MIN_VALUE) {
                throw ArithmeticException("Multiplication overflows a long: $value * $scalar")
            }
            -value
        }
        // Returning early for 0 also keeps the division check from dividing by zero.
        0 -> 0L
        1 -> value
        else -> {
            val factor = scalar.toLong()
            val product = value * factor
            // If the product wrapped, dividing by the factor does not give value back.
            if (product / factor != value) {
                throw ArithmeticException("Multiplication overflows a long: $value * $scalar")
            }
            product
        }
    }
}

fun safeSubtractLong(value: Long, other: Long): Long {
    val difference = value - other
    // Subtraction overflows only when the operands differ in sign and the result's sign differs
    // from value's. Example: Long.MIN_VALUE - 1 throws.
    if ((value xor difference) < 0L && (value xor other) < 0L) {
        throw ArithmeticException("The calculation caused an overflow: $value - $other")
    }
    return difference
}

fun safeToIntValue(value: Long): Int {
    // Accepts exactly Int.MIN_VALUE..Int.MAX_VALUE; anything outside throws instead of being
    // truncated.
    if (-2147483648L > value || value > 2147483647L) {
        throw ArithmeticException("Value cannot fit in an int: $value")
    }
    return value.toInt()
}

fun clearAt(index: Int, array: Array<Any?>) {
    // An index past the end is ignored; a negative one still throws.
    if (index < array.size) {
        array[index] = null
    }
}

fun failCountOverflow() {
    throw ArithmeticException("Count overflow has happened.")
}

fun failIndexOverflow() {
    throw ArithmeticException("Index overflow has happened.")
}

fun createAppearanceTransition(
    animation: AppearanceAnimation,
    edge: TooltipPosition,
    reverse: Boolean,
    resolver: ExpressionResolver
): Transition? {
    val transition: Transition? = when (animation.name.evaluate(resolver).ordinal) {
        0 -> Fade()
        1 -> {
            // Reverse (disappearing) uses endValue in place of startValue.
            val value = if (reverse) animation.endValue else animation.startValue
            SlideTransition(edge, value?.let { it.evaluate(resolver).toFloat() })
        }
        2 -> {
            val value = if (reverse) animation.endValue else animation.startValue
            // A missing scale value defaults to 1.0.
            ScaleTransition(value?.let { it.evaluate(resolver).toFloat() } ?: 1.0f)
        }
        // Ordinals 3 and 5 produce no transition, so duration and interpolator are skipped too.
        3 -> null
        4 -> {
            val set = TransitionSet()
            // Children are built recursively with the same edge and direction; a null items list
            // gives an empty set.
            animation.items?.forEach { item ->
                createAppearanceTransition(item, edge, reverse, resolver)?.let { set.addTransition(it) }
            }
            set
        }
        5 -> null
        else -> throw NoWhenBranchMatchedException()
    }
    // Duration and interpolator also apply to a whole set and override those of its children.
    return transition
        ?.setDuration(animation.duration.evaluate(resolver))
        ?.setInterpolator(toInterpolator(animation.interpolator.evaluate(resolver)))
}

fun packIntHigh(value: Int): Long {
    // The bits sign-extended by toLong() are shifted out. Example: 1 becomes 0x0000000100000000.
    return value.toLong() shl 32
}

fun checkValueBounds(field: DateTimeField, value: Int, lowerBound: Int, upperBound: Int) {
    if (value < lowerBound || value > upperBound) {
        throw IllegalFieldValueException(field.type, value, lowerBound, upperBound)
    }
}

fun packFloats(first: Float, second: Float): Long {
    val high = first.toRawBits().toLong()
    // The low half is masked so that when second has its sign bit set, sign extension does not
    // fill the high half with ones. Example: -0.0f gives 0x0000000080000000, not
    // 0xFFFFFFFF80000000.
    return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
}

fun objectsEqual(first: Any?, second: Any?): Boolean {
    if (first === second) {
        return true
    }
    // Null-safe: two nulls are equal, while null and non-null are not.
    return first != null && first.equals(second)
}

fun packTextRange(start: Int, end: Int): Long {
    require(start >= 0) { "start cannot be negative. [start: $start, end: $end]" }
    require(end >= 0) { "end cannot be negative. [start: $start, end: $end]" }
    // start goes in the high 32 bits and end in the low 32. Example: (2, 5) packs to
    // 0x0000000200000005.
    return (end.toLong() and 0xffffffffL) or (start.toLong() shl 32)
}

fun addPointerChange(tracker: PointerVelocityTracker, change: PointerChange) {
    val isDown = isDownChange(change)
    val yTracker = tracker.yTracker
    val xTracker = tracker.xTracker
    // A new gesture discards both trackers' samples so velocity is never mixed across gestures.
    if (isDown) {
        xTracker.samples.fill(null)
        xTracker.index = 0
        yTracker.samples.fill(null)
        yTracker.index = 0
        tracker.lastMoveTime = 0L
    }
    val isUp = isUpChange(change)
    val uptime = change.uptimeMillis
    if (!isUp) {
        // Historical samples go in before the current position so the data points stay in time
        // order.
        val historical = change.historical ?: emptyList()
        for (i in 0 until historical.size) {
            val historicalChange = historical[i]
            val time = historicalChange.uptimeMillis
            val position = historicalChange.position
            xTracker.addDataPoint(time, offsetX(position))
            yTracker.addDataPoint(time, offsetY(position))
        }
        val position = change.position
        xTracker.addDataPoint(uptime, offsetX(position))
        yTracker.addDataPoint(uptime, offsetY(position))
    }
    // A long pause before lifting the pointer means there is no fling
    if (isUpChange(change) && uptime - tracker.lastMoveTime > 40L) {
        xTracker.samples.fill(null)
        xTracker.index = 0
        yTracker.samples.fill(null)
        yTracker.index = 0
        tracker.lastMoveTime = 0L
    }
    // Updated on every change, up events included, so the 40 ms gap is measured from the last
    // event seen.
    tracker.lastMoveTime = uptime
}

fun <T> arrayListOfElements(vararg elements: T): ArrayList<T> {
    return if (elements.size == 0) ArrayList() else ArrayList(elements.asList())
}

fun <T : Comparable<T>> binarySearchSorted(list: ArrayList<T?>, element: T?): Int {
    val toIndex = list.size
    val size = list.size
    if (toIndex < 0) {
        throw IllegalArgumentException("fromIndex (0) is greater than toIndex ($toIndex).")
    }
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
    }
    var low = 0
    var high = toIndex - 1
    while (low <= high) {
        // The unsigned shift gives the midpoint without overflow even if low + high goes past
        // Int.MAX_VALUE.
        val mid = (low + high) ushr 1
        val comparison = compareValues(list[mid], element)
        if (comparison < 0) {
            low = mid + 1
        } else if (comparison > 0) {
            high = mid - 1
        } else {
            return mid
        }
    }
    // When absent, returns -(insertion point + 1), which is always negative. Example: searching 4
    // in [1, 3, 5] returns -3. The list must be sorted ascending by compareValues, which orders
    // null first.
    return -(low + 1)
}

fun mapPrimitiveType(possiblyPrimitiveType: Any, needBoxedType: Boolean): Any {
    var type = possiblyPrimitiveType
    // Only when boxing is needed are primitive types replaced by their wrapper's object type;
    // everything else, and all types when needBoxedType is false, are returned unchanged.
    if (needBoxedType) {
        type = type as JvmTypeInfo
        if (type is PrimitiveJvmType) {
            val primitiveType = type.primitiveType
            if (primitiveType != null) {
                val internalName = JvmClassName.byFqNameWithoutInnerClasses(primitiveType.wrapperFqName).internalName
                type = createObjectType(internalName)
            }
        }
    }
    return type
}

fun <E> buildReadOnly(builder: GrowableList<E>): List<E> {
    builder.checkIsMutable()
    builder.isReadOnly = true
    // The builder is frozen either way; an empty one is swapped for the shared Empty list.
    return if (builder.length <= 0) GrowableList.Empty else builder
}

fun createScheduler(callable: Callable<Scheduler>): Scheduler {
    try {
        // A null result fails with the given message; RxJava's wrapOrThrow rethrows Errors and
        // wraps checked exceptions in a RuntimeException.
        return ObjectHelper.requireNonNull(callable.call(), "Scheduler Callable result can't be null")
    } catch (e: Throwable) {
        throw ExceptionHelper.wrapOrThrow(e)
    }
}

fun requireValidRadix(radix: Int) {
    // Valid radixes are 2..36 inclusive, matching digits 0-9 plus letters a-z.
    if (2 > radix || radix >= 37) {
        throw IllegalArgumentException("radix $radix was not in valid range ${IntRange(2, 36)}")
    }
}

fun createInvokeFunction(functionClass: FunctionClassInfo, isSuspend: Boolean): InvokeFunctionInfo {
    val result = InvokeFunctionInfo(functionClass, null, 1, isSuspend)
    val receiver = functionClass.receiverParameter()
    val typeParameters = functionClass.typeParameters
    // Value parameters are taken from the leading type parameters only, stopping at the first one
    // with another variance code.
    val valueParameters = typeParameters
        .takeWhile { it.varianceCode() == 2 }
        .withIndex()
        .map { (index, typeParameter) ->
            val typeName = typeParameter.name.asString()
            // Locale.ROOT keeps lowercasing locale-independent, so a name such as "I" never turns
            // into a dotless ı.
            val parameterName = when (typeName) {
                "T" -> "instance"
                "E" -> "receiver"
                else -> typeName.lowercase(Locale.ROOT)
            }
            ValueParameterInfo(
                result,
                null,
                index,
                AnnotationList.EMPTY,
                SymbolName.identifier(parameterName),
                typeParameter.defaultType,
                false,
                false,
                false,
                null,
                SourceElements.NONE
            )
        }
    // The last type parameter is the return type; an empty type parameter list makes last() throw.
    result.initialize(
        null,
        receiver,
        emptyList(),
        emptyList(),
        valueParameters,
        typeParameters.last().defaultType,
        4,
        VisibilityKinds.PUBLIC
    )
    result.hasSynthesizedParameterNames = true
    return result
}

fun Context.createIntent(activityClass: Class<*>, extras: Bundle?): Intent {
    val intent = Intent(this, activityClass)
    // A null bundle clears any extras rather than leaving them unchanged.
    intent.replaceExtras(extras)
    return intent
}

fun <E> createGrowableList(): GrowableList<E> {
    return GrowableList(10)
}

fun KClassifier.createType(
    arguments: List<KTypeProjection>,
    nullable: Boolean,
    annotations: List<Annotation>
): ReflectType {
    val descriptor = (this as? DescriptorClassifier)?.descriptor
        ?: throw ReflectionInternalError("Cannot create type for an unsupported classifier: $this (${this.javaClass})")
    val typeConstructor = descriptor.typeConstructor
    val parameters = typeConstructor.parameters
    // Every declared type parameter needs exactly one projection.
    if (parameters.size != arguments.size) {
        throw IllegalArgumentException(
            "Class declares ${parameters.size} type parameters, but ${arguments.size} were provided."
        )
    }
    val attributes = if (annotations.isEmpty()) TypeAttributeSet.Empty else TypeAttributeSet.Empty
    val typeParameters = typeConstructor.parameters
    val projections = arguments.mapIndexed { index, projection ->
        val type = (projection.type as ReflectType?)?.type
        when (projection.variance) {
            // A null variance stands for a star projection and needs no type; every other variance
            // requires a non-null type.
            null -> StarProjectionEntry(typeParameters[index] as TypeParameterInfo)
            KVariance.INVARIANT -> TypeProjectionEntry(1, type!!)
            KVariance.IN -> TypeProjectionEntry(2, type!!)
            KVariance.OUT -> TypeProjectionEntry(3, type!!)
        }
    }
    return ReflectType(simpleType(attributes, typeConstructor, projections, nullable), null)
}

fun String.debugLog(format: String, arg: Any?) {
    val fullTag = "TRuntime.$this"
    if (Log.isLoggable(fullTag, Log.DEBUG)) {
        String.format(format, arg)
    }
}

fun createTooltipTransition(tooltip: TooltipModel, resolver: ExpressionResolver): TransitionSet {
    return TransitionSet()
        .addTransition(Fade())
        .addTransition(SlideTransition(tooltip.position.evaluate(resolver), null))
        .setInterpolator(DefaultTooltipInterpolator())
}

fun <I, O> ActivityResultCaller.registerForResult(
    contract: ActivityResultContract<I, O>,
    callback: ActivityResultCallback<O>
): ActivityResultLauncher<I> {
    // Registering straight on the registry under a fresh key is not bound to a lifecycle, so
    // unlike registerForActivityResult it can be done after STARTED, but the launcher must then be
    // unregistered by hand.
    return when (this) {
        is ComponentActivity -> activityResultRegistry.register(nextRegistryKey(), contract, callback)
        is Fragment -> activity?.activityResultRegistry?.run {
            // A fragment that is not attached has no activity registry and uses its own
            // registerForActivityResult.
            register(nextRegistryKey(), contract, callback)
        } ?: registerForActivityResult(contract, callback)
        is ResultCallerHost -> registerForActivityResult(contract, callback)
        else -> registerForActivityResult(contract, callback)
    }
}

fun dotProduct(first: FloatArray, second: FloatArray): Float {
    var sum = 0.0f
    // Iterates over first's length; second must be at least as long.
    for (i in first.indices) {
        sum += first[i] * second[i]
    }
    return sum
}

fun String.errorLog(message: String, exception: Exception) {
    val fullTag = "TRuntime.$this"
    if (Log.isLoggable(fullTag, Log.ERROR)) {
        Log.e(fullTag, message, exception)
    }
}

fun charsEqual(first: Char, second: Char, ignoreCase: Boolean): Boolean {
    if (first == second) {
        return true
    }
    if (!ignoreCase) {
        return false
    }
    // Some characters only compare equal after both the upper- and lower-case mapping, which is
    // why the second step is needed.
    val firstUpper = Character.toUpperCase(first)
    val secondUpper = Character.toUpperCase(second)
    return firstUpper == secondUpper || Character.toLowerCase(firstUpper) == Character.toLowerCase(secondUpper)
}

fun sameFields(a: Id.a_2?, b: Id.a_2?): Boolean {
    return a === b || a != null && b != null && a == b
}

fun getIntentExtra(context: ComponentActivity, extraName: String, block: (Bundle) -> Any?): Result<Any?> {
    // Failures are returned inside the Result, never thrown: missing extras give an
    // IllegalArgumentException, and exceptions from block are captured too.
    return runCatching {
        val extras = context.intent.extras
        if (extras == null) {
            throw IllegalArgumentException("$extraName is missing in Intent")
        }
        block(extras)
    }
}

var debugEnabled = false

fun logFeatureUsage(error: Throwable?) {
    // Does nothing unless debugEnabled is set and there is an error.
    if (debugEnabled && error != null) {
        val detectedFeatures = HashSet<String>()
        for (element in error.stackTrace) {
            val loggingClassName = element.className
            // The prefix table is filled lazily under the registry lock on first use and then
            // reused.
            val featureMapping = synchronized(FeatureRegistry.lock) {
                val mapping = FeatureRegistry.featureMapping
                if (mapping.isEmpty()) {
                    mapping[SdkFeature.AAM] = arrayOf("com.facebook.appevents.aam.")
                    mapping[SdkFeature.CodelessEvents] = arrayOf("com.facebook.appevents.codeless.")
                    mapping[SdkFeature.ErrorReport] = arrayOf("com.facebook.internal.instrument.errorreport.")
                    mapping[SdkFeature.AnrReport] = arrayOf("com.facebook.internal.instrument.anrreport.")
                    mapping[SdkFeature.PrivacyProtection] = arrayOf("com.facebook.appevents.ml.")
                    mapping[SdkFeature.SuggestedEvents] = arrayOf("com.facebook.appevents.suggestedevents.")
                    mapping[SdkFeature.RestrictiveDataFiltering] = arrayOf("com.facebook.appevents.restrictivedatafilter.RestrictiveDataManager")
                    mapping[SdkFeature.IntelligentIntegrity] = arrayOf("com.facebook.appevents.integrity.IntegrityManager")
                    mapping[SdkFeature.EventDeactivation] = arrayOf("com.facebook.appevents.eventdeactivation.")
                    mapping[SdkFeature.OnDeviceEventProcessing] = arrayOf("com.facebook.appevents.ondeviceprocessing.")
                    mapping[SdkFeature.IapLogging] = arrayOf("com.facebook.appevents.iap.")
                    mapping[SdkFeature.Monitoring] = arrayOf("com.facebook.internal.logging.monitor")
                }
                mapping
            }
            var feature = SdkFeature.Unknown
            // A stack frame counts for the first feature whose class-name prefix matches it.
            for ((key, prefixes) in featureMapping) {
                if (prefixes.any { loggingClassName.startsWith(it, false) }) {
                    feature = key
                    break
                }
            }
            // Every detected feature is written to shared preferences under its own key, once per
            // matching frame.
            if (feature != SdkFeature.Unknown) {
                com.facebook.t_2.b().getSharedPreferences("com.facebook.internal.FEATURE_MANAGER", 0).edit()
                    .putString("FBSDKFeature$feature", "12.2.0").apply()
                detectedFeatures.add(feature.toString())
            }
        }
        // A report is saved only when the check passes and at least one feature was found.
        if (com.facebook.L_2.c() && detectedFeatures.isNotEmpty()) {
            val features = JSONArray(detectedFeatures)
            val report = InstrumentReport()
            report.type = InstrumentReportType.Analysis
            // One seconds timestamp serves both the report time and its file name, so the two
            // always agree.
            val currentTimeSeconds = System.currentTimeMillis() / 1000
            report.timestamp = currentTimeSeconds
            report.featureNames = features
            report.fileName = StringBuffer("analysis_log_").append(currentTimeSeconds.toString()).append(".json").toString()
            report.save()
        }
    }
}
