// Library helpers that R8 merged into PassportUtils (PassportUtils.kt): activity-compose's BackHandler
// (handleBackPress), foundation's BasicText (renderBasicText), Play services' tasks, protobuf extensions, Kotlin
// reflection and kotlinx.serialization's JSON builders; the build has those libraries once, so they stay out (README,
// "Files out of the build"), as is toFontWeight (DivKit's DivFontWeight.toTypefaceType, an ordinal map in DivKit's
// enum order). The sign-in library's helpers are all in the class (showSlothScreen and parseAuthArguments, the web
// auth SDK's screen pieces).
package m4

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Typeface
import android.view.View
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringElement
import androidx.compose.foundation.text.modifiers.TextStringSimpleElement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import Fg.ChooserContinuation
import Se.StyleTokens
import b9.FontWeight
import sa.FontParams
import java.io.IOException
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

abstract class PassportUtilsMerged {
    constructor() {
        Eb.a_2.x(ChooserContinuation(12, this))
    }

    constructor(flags: Int)
    
    abstract fun getLightTheme(): StyleTokens?
    
    abstract fun getDarkTheme(): StyleTokens?

    abstract fun applyViewAlpha(view: View, alpha: Float)

    abstract fun setScrollPosition(position: Int)

    abstract fun applyTypeface(typeface: Typeface, boolean: Boolean)

    abstract fun bindView(view: View, index: Int)

    companion object {
        /**
         * Maps FontParams to FontWeight by ordinal.
         */
        @JvmStatic
        fun toFontWeight(params: FontParams): FontWeight {
            // The mapping depends on the declaration order of FontParams constants, and it is not
            // ordered by weight: 1 is MEDIUM and 2 is REGULAR. Reordering the enum changes the
            // weights chosen.
            return when (params.ordinal) {
                0 -> FontWeight.LIGHT
                1 -> FontWeight.MEDIUM
                2 -> FontWeight.REGULAR
                3 -> FontWeight.BOLD
                else -> throw NoWhenBranchMatchedException()
            }
        }

        /**
         * Basic text rendering helper.
         */
        @Composable
        @JvmStatic
        fun renderBasicText(
            text: String,
            modifier: Modifier,
            style: H0.C_2,
            onTextLayout: ((Any?) -> Unit)?,
            overflow: Int, 
            softWrap: Boolean,
            maxLines: Int,
            minLines: Int,
            color: h0.t_2?
        ) {
            // Both bounds must be positive, and minLines may not exceed maxLines. Otherwise
            // composition throws IllegalArgumentException.
            require(minLines > 0 && maxLines > 0) { "both minLines $minLines and maxLines $maxLines must be greater than zero" }
            require(minLines <= maxLines) { "minLines $minLines must be less than or equal to maxLines $maxLines" }

            // No selection registrar is expected to be provided here.
            if (J.b_2.a.current != null) {
                throw ClassCastException()
            }
            
            val baseModifier = modifier.graphicsLayer()
            // The annotated element is used only when a layout callback is supplied. Without one,
            // the plain string element is enough.
            val finalModifier = if (onTextLayout != null) {
                val annotatedString = H0.c_2(text, null, null, null)
                val fontFamilyResolver = LocalFontFamilyResolver.current
                val textElement = TextAnnotatedStringElement(
                    annotatedString,
                    style,
                    fontFamilyResolver,
                    onTextLayout,
                    overflow,
                    softWrap,
                    maxLines,
                    minLines,
                    null
                )
                baseModifier.then(a0.i_2.b).then(textElement)
            } else {
                val fontFamilyResolver = LocalFontFamilyResolver.current
                val textElement = TextStringSimpleElement(
                    text,
                    style,
                    fontFamilyResolver,
                    overflow,
                    softWrap,
                    maxLines,
                    minLines,
                    null
                )
                baseModifier.then(textElement)
            }
            
            Layout(finalModifier, H.c_2.a)
        }

        /**
         * Handles back press.
         */
        @Composable
        @JvmStatic
        fun handleBackPress(
            enabled: Boolean = true,
            onBackPressed: () -> Unit
        ) {
            // Holding the latest lambda lets the registered callback call the current handler
            // without registering again.
            val currentOnBackPressed = rememberUpdatedState(onBackPressed)
            val backCallback = remember { e.e_2(enabled, currentOnBackPressed) }

            // Re-runs whenever enabled changes, so the callback's enabled state follows the
            // parameter.
            SideEffect(remember(backCallback, enabled) { e.c_2(backCallback, enabled) })

            // Owner lookup order is the composition local first, then the view tree, then the
            // context chain. If all three fail, it throws.
            var onBackPressedDispatcherOwner: d.E_2? = e.h_2.a.current
            if (onBackPressedDispatcherOwner == null) {
                val view = LocalView.current
                onBackPressedDispatcherOwner =
                    Uc.l_2.c0(Uc.l_2.j0(Uc.l_2.g0(d.F_2.l, view), d.F_2.m)) as d.E_2?
            }
            if (onBackPressedDispatcherOwner == null) {
                // Walk the context wrappers until one is an owner.
                var context: Context? = LocalContext.current
                while (true) {
                    // A context that is not a wrapper ends the search. The loop stops at the
                    // innermost base context.
                    if (context !is ContextWrapper) {
                        context = null
                        break
                    }
                    if (context is d.E_2) {
                        break
                    }
                    context = context.baseContext
                }
                onBackPressedDispatcherOwner = context as d.E_2?
            }
            val owner = onBackPressedDispatcherOwner
                ?: throw IllegalStateException("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner")

            val onBackPressedDispatcher = owner.onBackPressedDispatcher
            val lifecycleOwner = LocalLifecycleOwner.current
            
            // A new dispatcher, lifecycle owner or callback gives a new registration, and the
            // effect is keyed on it.
            val bhSwitch = remember(onBackPressedDispatcher, lifecycleOwner, backCallback) {
                B.H_2(onBackPressedDispatcher, lifecycleOwner, backCallback, 8)
            }

            DisposableEffect(lifecycleOwner, onBackPressedDispatcher, bhSwitch)
        }

        // Generic extension helpers
        
        @JvmStatic
        fun uc.j_2.getRepeatedExtensionAt(
            extension: uc.l_2, 
            index: Int
        ): Any? {
            this.o(extension)
            val fields = this.b
            val descriptor = extension.d
            if (!descriptor.d) {
                throw IllegalArgumentException("getRepeatedField() can only be called on repeated fields.")
            }
            val values = fields.a
            val list = values.get(descriptor) as List<*>?
            return if (index < (list?.size ?: 0)) {
                this.o(extension)
                if (!descriptor.d) {
                    throw IllegalArgumentException("getRepeatedField() can only be called on repeated fields.")
                } else {
                    val value = values.get(descriptor) ?: throw IndexOutOfBoundsException()
                    extension.a((value as List<*>).get(index))
                }
            } else {
                null
            }
        }

        @JvmStatic
        fun uc.j_2.getExtensionOrNull(
            extension: uc.l_2
        ): Any? {
            return if (this.l(extension)) this.k(extension) else null
        }

        // Task helpers
        
        @JvmStatic
        fun completedTask(value: Any?): V5.p_2 {
            return V5.p_2().apply { m(value) }
        }

        @JvmStatic
        fun failedTask(exception: Exception): V5.p_2 {
            return V5.p_2().apply { l(exception) }
        }

        @JvmStatic
        fun whenAllTasks(tasks: List<V5.i_2?>?): V5.p_2 {
            // A null or empty list yields a task that is already complete with a null result.
            if (tasks == null || tasks.isEmpty()) {
                return completedTask(null)
            }
            // Any null element throws before a listener is attached to any task.
            if (tasks.any { it == null }) {
                throw NullPointerException("null tasks are not accepted")
            }

            val result = V5.p_2()
            // The countdown is sized to the number of tasks, so the result completes only after
            // every task has reported.
            val countdownListener = V5.l_2(tasks.size, result)
            for (task in tasks) {
                val listener = V5.k.b
                task!!.c(listener, countdownListener)
                task.b(listener, countdownListener)
                val taskImpl = task as V5.p_2
                taskImpl.b.l(V5.n_2(listener, countdownListener))
                taskImpl.p()
            }
            return result
        }

        @JvmStatic
        @Throws(InterruptedException::class, ExecutionException::class)
        fun awaitTask(task: V5.p_2): Any? {
            // Both waits block the calling thread, which is why the main thread is refused.
            r5.x_2.g("Must not be called on the main application thread")
            r5.x_2.f()
            r5.x_2.i(task, "Task must not be null")
            
            // A finished task is returned without attaching a listener.
            if (task.j()) {
                return getTaskResult(task)
            }

            val latchListener = l5.i_2(18)
            val listener = V5.k.b 
            task.c(listener, latchListener)
            task.b(listener, latchListener)
            task.b.l(V5.n_2(listener, latchListener))
            task.p()
            
            (latchListener.c as CountDownLatch).await()
            return getTaskResult(task)
        }

        @JvmStatic
        @Throws(InterruptedException::class, ExecutionException::class, TimeoutException::class)
        fun awaitTaskTimeout(task: V5.p_2, timeout: Long, timeUnit: TimeUnit): Any? {
            r5.x_2.g("Must not be called on the main application thread")
            r5.x_2.f()
            r5.x_2.i(task, "Task must not be null")
            r5.x_2.i(timeUnit, "TimeUnit must not be null")
            
            if (task.j()) {
                return getTaskResult(task)
            }

            val latchListener = l5.i_2(18)
            val listener = V5.k.b
            task.c(listener, latchListener)
            task.b(listener, latchListener)
            task.b.l(V5.n_2(listener, latchListener))
            task.p()
            
            // When the wait times out, the task itself is left running. Only this caller gives up.
            if ((latchListener.c as CountDownLatch).await(timeout, timeUnit)) {
                return getTaskResult(task)
            } else {
                throw TimeoutException("Timed out waiting for Task")
            }
        }

        @JvmStatic
        fun submitCallable(executor: Executor, callable: Callable<*>): V5.p_2 {
            r5.x_2.i(executor, "Executor must not be null")
            val task = V5.p_2()
            executor.execute(G4.w_2(13, task, callable, false))
            return task
        }

        @JvmStatic
        @Throws(ExecutionException::class)
        fun getTaskResult(task: V5.p_2): Any? {
            // Success is checked first, then cancellation. Anything else is a failure and is
            // wrapped in ExecutionException.
            when {
                task.g() -> return task.f()
                task.d -> throw CancellationException("Task is already canceled")
                else -> throw ExecutionException(task.e())
            }
        }

        // Class loading helpers
        
        @JvmStatic
        fun loadClassOrNull(loader: ClassLoader?, fqName: String): Class<*>? {
            return try {
                // With initialize false, static initializers do not run. A null loader means the
                // bootstrap loader. Only ClassNotFoundException maps to null, so linkage errors
                // still propagate.
                Class.forName(fqName, false, loader)
            } catch (e: ClassNotFoundException) {
                null
            }
        }

        // Response extension helpers
        
        @JvmStatic
        val sd.C_2.readBodyString: String
            get() = this.use { response -> response.h?.l() } ?: throw IOException("empty response body")

        @JvmStatic
        public val R2.p_2.toWindowInsets: R2.j_2
            get() = R2.j_2(this.a, this.t)

        @JvmStatic
        fun findClassMetadata(
            typeResolverCache: x4.j_2,
            classId: tc.b_2,
            jvmMetadataVersion: sc.f_2
        ): ac.b_2? {
            // An unresolved class yields null rather than throwing.
            val resolvedClass = typeResolverCache.F(classId, jvmMetadataVersion) ?: return null
            
            return resolvedClass.b
        }

        @JvmStatic
        fun wrapEnumEntries(entries: Array<Enum<*>>): yb.b_2 {
            return yb.b_2(entries)
        }

        // JSON helpers
        
        @JvmStatic
        fun app.json3.B_2.putBoolean(key: String, value: Boolean?) {
            a(key, od.u_2(value, false, null))
        }

        @JvmStatic
        fun app.json3.B_2.putNumber(key: String, value: Number?) {
            a(key, od.o_2.a(value))
        }

        @JvmStatic
        fun app.json3.B_2.putObject(key: String, builder: (app.json3.B_2) -> Unit) {
            val nestedBuilder = app.json3.B_2()
            builder.invoke(nestedBuilder)
            // The nested builder is filled completely before it is attached, so the object is
            // added under key exactly once.
            a(key, app.json3.A_2(nestedBuilder.a))
        }

        // Type analysis helpers
        
        @JvmStatic
        fun buildUnionType(message: String, types: Collection<Kc.x_2>): Dc.o_2 {
            val errorTypes = sb.p_2.e0(types, 10).let { capacity ->
                val errorTypeList = ArrayList<Dc.o_2>(capacity)
                for (typeRef in types) {
                    errorTypeList.add(typeRef.R())
                }
                errorTypeList
            }
            
            val typeList = j.a_2.C(errorTypes)
            // No types give the fixed Dc.n_2.b, and a single type is returned as it is. Only two
            // or more are combined and then passed through Dc.k.
            return (when (typeList.b) {
                0 -> Dc.n_2.b 
                1 -> typeList.get(0) as Dc.o_2 
                else -> Dc.a_2(message, typeList.toArray(arrayOfNulls<Dc.o_2>(0)) as Array<Dc.o_2>)
            }).let { errorType ->
                if (typeList.b <= 1) {
                    errorType
                } else {
                    Dc.k(errorType)
                }
            }
        }
    }
}
