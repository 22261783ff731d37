package app.ui.compose

import kotlin.jvm.internal.Lambda

/**
 * Single-argument lambda whose behaviour is chosen by [caseIndex];
 * [receiver], [secondary] and [tertiary] hold the captured values.
 */
class SwitchLambda(
    val receiver: Any?,
    val secondary: Any?,
    val tertiary: Any?,
    val caseIndex: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Arguments are reordered: modifier becomes receiver, then placeable, then measureScope.
     */
    constructor(placeable: x0.I_2?, measureScope: z0.M_2?, modifier: PaddingNode?) :
        this(modifier, placeable, measureScope, 1)

    /**
     * Only kinds 0 and 1 (the padding nodes' placements) are made here; the others, which read
     * classes missing from the tree, stand in SwitchLambdaUncreated.kt, out of the build; any
     * other kind throws.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val scope = p1 as x0.H_2
                val node = receiver as PaddingModifier
                val density = tertiary as z0.M_2
                val placeable = secondary as x0.I_2
                if (node.directional) {
                    x0.H_2.f(scope, placeable, density.S(node.left), density.S(node.top))
                } else {
                    x0.H_2.d(scope, placeable, density.S(node.left), density.S(node.top))
                }
                Unit
            }
            1 -> {
                val scope = p1 as x0.H_2
                val modifier = receiver as PaddingNode
                val padding: PaddingValues = modifier.padding
                val measureScope = tertiary as z0.M_2
                val offsetX = measureScope.S(padding.start(measureScope.getLayoutDirection()))
                val offsetY = measureScope.S(modifier.padding.top)
                x0.H_2.d(scope, secondary as x0.I_2, offsetX, offsetY)
                Unit
            }
            else -> throw IllegalArgumentException("No switch lambda of kind $caseIndex")
        }
    }
}
