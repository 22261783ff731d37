package com.yandex.passport.internal.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri

/**
 * The two buttons of the collected debug information dialog (`DispatchingListener` kind 21): kind 0
 * sends [debugInfo] by email, 1 copies it to the clipboard (R8's `util.h_2`).
 */
class h_2(private val context: Context, private val debugInfo: String?, private val kind: Int) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> context.startActivity(
                Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).putExtra(Intent.EXTRA_TEXT, debugInfo)
            )
            else -> (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                .setPrimaryClip(ClipData.newPlainText(null, debugInfo))
        }
    }
}
