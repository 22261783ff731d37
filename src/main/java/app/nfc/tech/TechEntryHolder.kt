package app.nfc.tech

import android.nfc.tech.MifareClassic
import android.nfc.tech.MifareUltralight
import android.nfc.tech.NfcA
import app.nfc3.ItemCreator
import app.nfc3.TypedTagMap

/** The tag technologies that the card reader reads, by class name. */
internal object TechEntryHolder {
    /** Each one's reader kind (NfcTagLookup): 0 MIFARE Classic, 1 MIFARE Ultralight, 2 NfcA, also the order they are tried in. */
    @Suppress("UNCHECKED_CAST")
    val specs = TypedTagMap(0).apply {
        put(MifareClassic::class.java.name, ItemCreator(0))
        put(MifareUltralight::class.java.name, ItemCreator(1))
        put(NfcA::class.java.name, ItemCreator(2))
    } as Map<String?, ItemCreator>
}
