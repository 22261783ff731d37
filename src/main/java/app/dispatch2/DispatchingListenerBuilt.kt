package app.dispatch2

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.yandex.passport.R
import com.yandex.passport.internal.util.AppInfoUpdater
import com.yandex.passport.legacy.async.ResultCallback

/**
 * The kinds of the first commit's merged `DispatchingListener` (src/unbuilt/java, out of the build:
 * most of its kinds read other libraries' R8 classes) that built callers make. 21: the sign-in
 * step's collected debug information ([first], the updater; [second], the context) shown in a
 * dialog that sends it by email or copies it to the clipboard.
 */
class DispatchingListener(
    @JvmField val first: Any?,
    @JvmField val kind: Int,
    @JvmField val second: Any?,
) : ResultCallback {

    override fun onResult(result: Any?) {
        when (kind) {
            21 -> {
                val debugInfo = result as String?
                (first as AppInfoUpdater).canceller = null
                val context = second as Context
                AlertDialog.Builder(context)
                    .setCancelable(false)
                    .setTitle(R.string.passport_debug_information_title)
                    .setMessage(R.string.passport_debug_additional_info_collected)
                    .setPositiveButton(R.string.passport_debug_send_email) { _, _ ->
                        context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).putExtra(Intent.EXTRA_TEXT, debugInfo))
                    }
                    .setNegativeButton(R.string.passport_debug_copy_to_clipboard) { _, _ ->
                        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        clipboard.setPrimaryClip(ClipData.newPlainText(null, debugInfo))
                    }
                    .show()
            }
            else -> throw IllegalArgumentException("DispatchingListener kind $kind")
        }
    }
}
