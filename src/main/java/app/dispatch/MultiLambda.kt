/*
 * Packs four two-argument operations into one function type, chosen by kind: ordering semantics
 * nodes by traversal index, a composer's skip check, and filling a Matrix from a render node or
 * from a view. The companion keeps one shared instance per kind.
 */
package app.dispatch

import android.graphics.Matrix
import android.graphics.RenderNode as MatrixSource
import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import kotlin.jvm.internal.Lambda

class MultiLambda(
    arity: Int,
    val kind: Int,
) : Lambda<Any?>(arity),
    (Any?, Any?) -> Any? {

    /**
     * Both arguments are cast to the types the kind expects, so a mismatched pair throws
     * ClassCastException; every kind other than 0, 1 and 2 takes the view branch.
     */
    override fun invoke(p: Any?, p2: Any?): Any? =
        when (kind) {
            0 -> {
                val first = p as SemanticsNode
                val second = p2 as SemanticsNode
                val key = SemanticsProperties.TraversalIndex
                // A missing value counts as 0.
                val firstValue = (first.config.getOrElseNullable(key) { null } ?: 0.0f) as Number
                val secondValue = (second.config.getOrElseNullable(key) { null } ?: 0.0f) as Number
                // Example: indices 1.5 and absent compare as 1.5 against 0.0, giving 1.
                firstValue.toFloat().compareTo(secondValue.toFloat())
            }
            1 -> {
                val composer = p as Composer
                // skipToGroupEnd() runs only when the low two bits of p2 equal exactly 2 and the
                // composer is skipping. For example, 2 and 6 qualify, but 3 does not.
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            2 -> {
                (p as MatrixSource).getMatrix(p2 as Matrix)
                Unit
            }
            else -> {
                // Copies the view's transform into the caller's matrix.
                val view = p as View
                (p2 as Matrix).set(view.matrix)
                Unit
            }
        }

    companion object {
        @JvmField val FLOAT_COMPARATOR = MultiLambda(2, 0)
        @JvmField val COMPOSE_INVOKER = MultiLambda(2, 1)
        @JvmField val MATRIX_APPLIER = MultiLambda(2, 2)
        @JvmField val VIEW_MATRIX_COPIER = MultiLambda(2, 3)
    }
}
