package app.nfc.connection

import android.nfc.tech.TagTechnology

/** A tag technology of the card on the phone, connected for one read and closed after it. */
class TechConnection(val tech: TagTechnology) {
    fun <T> read(block: (TagTechnology) -> T): T {
        tech.connect()
        return tech.use(block)
    }
}
