// Stand-in for a transit card held to the phone (a device, not rebuilt): the platform's tag service
// (android.nfc.INfcTag) over the card memory that a test or run puts in, so that the platform's tag
// technologies (NfcA, MifareUltralight, MifareClassic) run on it as on a card. It answers their
// commands from that memory: READ (0x30) of 16 bytes from a page (Ultralight, 4-byte pages) or a
// block (Classic, 16-byte blocks), and Classic's sector authentication (0x60 key A, 0x61 key B),
// which opens one sector for reading only to that sector's key.
package stub.nfc

import android.nfc.INfcTag
import android.nfc.Tag
import android.nfc.TransceiveResult
import android.nfc.tech.NfcA
import android.nfc.tech.TagTechnology
import android.os.Bundle

class TransitCard private constructor(
    private val memory: ByteArray,
    private val techCode: Int,
    private val sak: Short,
    private val sectorKeys: Map<Int, ByteArray>,
) : INfcTag.Default() {

    private var openSector = -1

    /** The tag that the phone sees for this card (NfcA and the card's MIFARE technology). */
    val tag: Tag = Tag(
        byteArrayOf(4, 1, 2, 3, 4, 5, 6), intArrayOf(TagTechnology.NFC_A, techCode),
        arrayOf(Bundle().apply { putShort(NfcA.EXTRA_SAK, sak); putByteArray(NfcA.EXTRA_ATQA, byteArrayOf(0x44, 0)) }, Bundle()),
        1, 0L, this
    )

    override fun connect(nativeHandle: Int, technology: Int) = 0
    override fun reconnect(nativeHandle: Int) = 0
    override fun isPresent(nativeHandle: Int) = true
    override fun isTagUpToDate(cookie: Long) = true
    override fun getMaxTransceiveLength(technology: Int) = 253

    override fun transceive(nativeHandle: Int, data: ByteArray, raw: Boolean): TransceiveResult {
        val at = data[1].toInt() and 0xff
        val classic = techCode == TagTechnology.MIFARE_CLASSIC
        return when (data[0].toInt()) {
            0x30 -> {
                val start = if (classic) at * 16 else at * 4
                if ((classic && at / 4 != openSector) || start + 16 > memory.size) FAILED
                else TransceiveResult(TransceiveResult.RESULT_SUCCESS, memory.copyOfRange(start, start + 16))
            }
            0x60, 0x61 -> {
                openSector = if (sectorKeys[at / 4]?.contentEquals(data.copyOfRange(6, 12)) == true) at / 4 else -1
                if (openSector < 0) FAILED else TransceiveResult(TransceiveResult.RESULT_SUCCESS, ByteArray(0))
            }
            else -> FAILED
        }
    }

    companion object {
        private val FAILED = TransceiveResult(TransceiveResult.RESULT_FAILURE, null)

        /** A MIFARE Ultralight card whose memory, from page 0, is [pages]. */
        @JvmStatic
        fun ultralight(pages: ByteArray) = TransitCard(pages, TagTechnology.MIFARE_ULTRALIGHT, 0, emptyMap())

        /** A MIFARE Classic 1K card whose memory, from block 0, is [blocks]; a sector opens to its key in [sectorKeys]. */
        @JvmStatic
        fun classic(blocks: ByteArray, sectorKeys: Map<Int, ByteArray>) =
            TransitCard(blocks.copyOf(1024), TagTechnology.MIFARE_CLASSIC, 0x08, sectorKeys)
    }
}
