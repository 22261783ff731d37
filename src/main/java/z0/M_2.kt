package z0

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

/**
 * [S] rounds a dp value to pixels, [u] lays the node out at a size with its placement block, which
 * is given the placement scope as x0.H_2 (R8's name of Compose's measure scope, as app.ui.compose's
 * Java nodes call it).
 */
class M_2(private val scope: MeasureScope) {
    fun S(dp: Float): Int = with(scope) { Dp(dp).roundToPx() }

    fun getLayoutDirection(): LayoutDirection = scope.layoutDirection

    @Suppress("UNCHECKED_CAST")
    fun u(width: Int, height: Int, alignmentLines: Map<*, *>, placementBlock: (Any?) -> Any?): x0.D_2 =
        x0.D_2(scope.layout(width, height, alignmentLines as Map<AlignmentLine, Int>) { placementBlock(x0.H_2(this)) })
}
