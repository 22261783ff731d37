package flex

/** A list's saved scroll anchor (mode: the anchor position, count: its offset), as the merged creator reads it back. */
class ChooserRenderLambda {
    var mode: Int = 0
    var count: Int = 0
}
