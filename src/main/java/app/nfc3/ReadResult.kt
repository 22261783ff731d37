/*
 * Holds a successful read: the tag (may be null), the chosen tech name and the resulting NfcCard.
 */
package app.nfc3

import android.nfc.Tag
import app.tickets.NfcCard

class ReadResult(val tag: Tag?, val chosenTech: String, val card: NfcCard)
