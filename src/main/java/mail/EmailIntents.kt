package mail

import android.content.Intent
import android.net.Uri

/** Mail intents with recipients, subject, text and attached files. */
object EmailIntents {
    fun create(recipients: Array<String>, subject: String, text: String, attachments: ArrayList<Uri>): Intent {
        val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
        intent.type = "message/rfc822"
        intent.putExtra(Intent.EXTRA_EMAIL, recipients)
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TEXT, text)
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, attachments)
        // The receiving mail app reads the attached files through their content URIs.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        return intent
    }
}
