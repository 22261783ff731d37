/*
 * Supplies a LocalLifecycleOwner composition local, preferring the one the Compose UI platform
 * class exposes through reflection. Otherwise it falls back to a new static composition local
 * whose default throws. The lookup runs once, at first access of the object. A missing class, a
 * missing or deprecated getter, a failed call or a result that is not a ProvidableCompositionLocal
 * all lead to the fallback.
 */
package ui.lifecycle

import androidx.compose.runtime.staticCompositionLocalOf as T0_2
import androidx.compose.runtime.ProvidableCompositionLocal as j0_2
import androidx.lifecycle.LifecycleOwner as B_2
import kotlin.Deprecated
object LocalLifecycleOwnerHolder {

    val LocalLifecycleOwner: j0_2<*> = run {
        val androidCompositionLocalsKt = try {
            B_2::class.java.classLoader?.loadClass(
                "androidx.compose.ui.platform.AndroidCompositionLocals_androidKt"
            )
        } catch (e: Throwable) {
            null
        }
        val getLocalLifecycleOwner = try {
            androidCompositionLocalsKt?.run {
                getMethod("getLocalLifecycleOwner")
            }
        } catch (e: Throwable) {
            null
        }
        val annotations = getLocalLifecycleOwner?.annotations
        // Does not invoke the getter when it is absent or carries a Deprecated annotation, so the
        // fallback is used instead.
        if (annotations == null || annotations.any { it is Deprecated }) {
            null
        } else {
            try {
                getLocalLifecycleOwner?.invoke(null)
            } catch (e: Throwable) {
                null
            }
        }
    }.let {
        it as? j0_2<*> ?: T0_2(MissingLifecycleOwner.DEFAULT)
    }
}
