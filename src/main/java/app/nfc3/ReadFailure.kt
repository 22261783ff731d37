/*
 * Holds a failed tag read: the error, plus a tag and tech name that may be null.
 */
package app.nfc3

import android.nfc.Tag

class ReadFailure(val tag: Tag?, val techName: String?, val error: Throwable)
