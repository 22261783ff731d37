package app.ui.buttons

/** Hex text of a long's bytes (app.uuid.Uuid's text form). */
object ButtonClickObservable {
    private val HEX = "0123456789abcdef".toByteArray(Charsets.US_ASCII)

    /**
     * Writes bytes [startByte] until [endByte] of [value] (the high byte first) as two lower-case
     * hex digits each into [dst] from [dstOffset].
     */
    @JvmStatic
    fun writeHexBytes(value: Long, dst: ByteArray, dstOffset: Int, startByte: Int, endByte: Int) {
        var out = dstOffset
        for (i in startByte until endByte) {
            val b = (value shr ((7 - i) * 8)).toInt() and 0xff
            dst[out++] = HEX[b shr 4]
            dst[out++] = HEX[b and 0xf]
        }
    }
}
