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

    constructor(
        accounts: com.yandex.passport.internal.core.accounts.j_2,
        account: com.yandex.passport.internal.l_2,
        matrixDirty: Boolean,
        invertDirty: Boolean,
        revokePlace: com.yandex.passport.internal.report.reporters.Z_2,
        invertible: Boolean,
        latch: CountDownLatch,
        error: AtomicReference<*>,
    ) {
        source = accounts
        matrix = account
        this.matrixDirty = matrixDirty
        this.invertDirty = invertDirty
        lastMatrix = revokePlace
        this.invertible = invertible
        matrixValues = latch
        outputRef = error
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

    /**
     * The exception is stored before the latch is released, so a thread waiting on the latch sees
     * it.
     */
    override fun onFailure(exception: Exception) {
        val holder = (source as com.yandex.passport.internal.core.accounts.j_2).f
        val uid = (matrix as com.yandex.passport.internal.l_2).c
        val revokePlace = lastMatrix as com.yandex.passport.internal.report.reporters.Z_2
        holder.reportVarargEvent(
            com.yandex.passport.internal.report.k.e,
            com.yandex.passport.internal.report.c_2(uid.c),
            b7_2(matrixDirty, 4),
            P6_2(invertDirty, 26),
            P6_2(revokePlace.name, 10),
            com.yandex.passport.internal.report.g_2(invertible, 21),
        )
        (outputRef as AtomicReference<Exception>).set(exception)
        (matrixValues as CountDownLatch).countDown()
    }

    /**
     * The error reference is left untouched, so a waiting thread finds it unset.
     */
    override fun onSuccess() {
        val holder = (source as com.yandex.passport.internal.core.accounts.j_2).f
        val uid = (matrix as com.yandex.passport.internal.l_2).c
        val revokePlace = lastMatrix as com.yandex.passport.internal.report.reporters.Z_2
        holder.reportVarargEvent(
            com.yandex.passport.internal.report.l_2.e,
            com.yandex.passport.internal.report.c_2(uid.c),
            b7_2(matrixDirty, 4),
            P6_2(invertDirty, 26),
            P6_2(revokePlace.name, 10),
            com.yandex.passport.internal.report.g_2(invertible, 21),
        )
        (matrixValues as CountDownLatch).countDown()
    }
}
