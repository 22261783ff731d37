package app.ui.compose

/** Places the child at the node's origin (R8's merged placement block; kinds 1 and 2, the size nodes'). */
class PlaceBlock(val placeable: x0.I_2, val kind: Int) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        x0.H_2.f(scope as x0.H_2, placeable, 0, 0)
        return Unit
    }
}
