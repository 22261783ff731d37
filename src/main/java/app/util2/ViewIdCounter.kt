package app.util2

/**
 * The next id CommonUtils.ensureViewIds gives a layout host's child on the main thread; it counts
 * down from 0xFFFFFF, below the resource ids aapt assigns.
 */
internal object ViewIdCounter {
    @JvmField
    var value: Int = 16777215
}
