package app.nfc

/**
 * Reads a card's ticket blocks through one of its tag technologies, authenticating first where the
 * technology asks for it.
 */
interface MifareAuthenticator {
    /** The ticket's blocks in order; an IOException when the card refuses them or is taken away. */
    fun readBlocks(): ByteArray
}
