package diagnostics

import android.util.Log

/**
 * One line to the log per read, with its outcome code (3 read, 1 tag refused, 2 other error), the
 * tag's technologies (tab-joined), the technology read through and the error's message
 * (`app.dispatch.FunctionReferenceAdapter` 8 logs each NFC read with it).
 */
object NfcReadLogger {
    fun log(code: Int, techList: String, chosenTech: String?, message: String?) {
        Log.i("NfcRead", "code=$code tech=$chosenTech techs=[$techList] message=$message")
    }
}
