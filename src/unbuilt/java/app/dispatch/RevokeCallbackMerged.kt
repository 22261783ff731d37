// The matrix half of app.dispatch.RevokeCallback: Compose's layer matrix cache (a matrix and its
// inverse computed by a lambda and kept until invalidated), which R8 merged into the sign-in
// accounts' removal callback. That callback is built (RevokeCallback.kt); this served library's
// copy stays out of the build (README, "Files out of the build").
package app.dispatch

import android.graphics.Matrix
import com.yandex.passport.internal.report.P6_2
import com.yandex.passport.internal.report.b7_2
import java.io.Serializable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Lambda

/**
 * Either caches a matrix and its inverse, or reports the outcome of an account revocation;
 * both uses share the same fields.
 */
class RevokeCallback : com.yandex.passport.internal.core.accounts.g_2 {
    /**
     * With the matrix constructor, these fields act as a cache. With the revocation constructor,
     * source holds accounts, matrix the account, lastMatrix the revoke place, matrixValues the
     * latch and outputRef the error holder. Calling matrix methods on a revocation instance throws
     * ClassCastException.
     */
    val source: Any?
    var matrixDirty: Boolean
    var invertDirty: Boolean
    var invertible: Boolean
    var matrix: Any?
    var lastMatrix: Any?
    var matrixValues: Any?
    var outputRef: Serializable?

    constructor(computeMatrix: Function2<*, *, *>) {
        source = computeMatrix as Lambda<*>
        // Both dirty flags start true, so the first calls compute the matrix and its inverse.
        matrixDirty = true
        invertDirty = true
        invertible = true
        matrix = null
        lastMatrix = null
        matrixValues = null
        outputRef = null
    }


    /**
     * The inverse array is allocated once and reused. It is recomputed only after invalidate. A
     * non-invertible result is cached as null until the next invalidate.
     */
    fun calculateInverse(target: Any?): FloatArray? {
        var inverse = outputRef as FloatArray?
        if (inverse == null) {
            inverse = graphics.shape.F_2.j()
            outputRef = inverse
        }
        if (invertDirty) {
            // calculateMatrix runs first, so the inverse always reflects a freshly computed
            // matrix.
            invertible = MatrixInversion.invertTo(calculateMatrix(target), inverse)
            invertDirty = false
        }
        return if (!invertible) null else inverse
    }

    fun calculateMatrix(target: Any?): FloatArray {
        var values = matrixValues as FloatArray?
        if (values == null) {
            values = graphics.shape.F_2.j()
            matrixValues = values
        }
        // The same array instance is returned on every call. Its contents change after invalidate
        // and the next recomputation.
        if (!matrixDirty) {
            return values
        }
        var current = matrix as Matrix?
        if (current == null) {
            current = Matrix()
            matrix = current
        }
        (source as (Any?, Any?) -> Any?).invoke(target, current)
        val previous = lastMatrix as Matrix?
        // The two matrices are swapped so the next computation reuses the older one.
        if (previous == null || current != previous) {
            graphics.shape.F_2.y(values, current)
            matrix = previous
            lastMatrix = current
        }
        matrixDirty = false
        return values
    }

    fun invalidate() {
        matrixDirty = true
        invertDirty = true
    }

}
