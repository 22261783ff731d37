package app.nfc.reader

import android.nfc.tech.MifareClassic
import android.nfc.tech.MifareUltralight
import android.nfc.tech.NfcA
import app.nfc.MifareAuthenticator
import app.nfc.connection.TechConnection

/**
 * Reads the ticket through [connection]. Kind 1, MIFARE Classic: the ticket sector's three data
 * blocks, once the sector takes the reader's key; kind 2, MIFARE Ultralight: pages 4 to 11; kind 0,
 * a card reached only as NfcA: the same pages, by Ultralight's READ command sent raw.
 */
class TagReader(private val connection: TechConnection, private val kind: Int) : MifareAuthenticator {

    override fun readBlocks(): ByteArray = connection.read { tech ->
        when (kind) {
            1 -> {
                val card = tech as MifareClassic
                // The program holds no key of the card's own: only a sector open to the default key is read.
                if (!card.authenticateSectorWithKeyA(TICKET_SECTOR, MifareClassic.KEY_DEFAULT)) {
                    throw nfc.TagReadException("Sector $TICKET_SECTOR refused authentication")
                }
                val first = card.sectorToBlock(TICKET_SECTOR)
                (first until first + 3).fold(ByteArray(0)) { data, block -> data + card.readBlock(block) }
            }
            2 -> (tech as MifareUltralight).let { it.readPages(4) + it.readPages(8) }
            else -> (tech as NfcA).let { it.transceive(byteArrayOf(READ, 4)) + it.transceive(byteArrayOf(READ, 8)) }
        }
    }

    private companion object {
        const val TICKET_SECTOR = 8
        const val READ: Byte = 0x30
    }
}
