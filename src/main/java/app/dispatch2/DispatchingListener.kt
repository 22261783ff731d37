package app.dispatch2

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.yandex.passport.R
import com.yandex.passport.internal.util.AppInfoUpdater
import com.yandex.passport.legacy.async.ResultCallback

// One class backing many single-method callbacks; [kind] selects the behaviour where a callback has several.
class DispatchingListener(
    @JvmField val first: Any?,
    @JvmField val kind: Int,
    @JvmField val second: Any?,
) : ResultCallback {

    /**
     * Swaps argument order into the primary constructor: (second, first, kind) becomes (first,
     * kind, second), with first required to be a String.
     */
    constructor(second: Any?, first: String?, kind: Int) : this(first, kind, second)

    override fun onResult(o: Any?) {
        when (kind) {
            else -> {
                val debugInfo = o as String?
                (first as AppInfoUpdater).canceller = null
                val context = second as Context
                val dialogBuilder = AlertDialog.Builder(context)
                dialogBuilder.setCancelable(false)
                dialogBuilder.setTitle(R.string.passport_debug_information_title)
                dialogBuilder.setMessage(R.string.passport_debug_additional_info_collected)
                // Both buttons share debugInfo; the last argument 0 or 1 selects the action.
                val sendEmailListener = com.yandex.passport.internal.util.h_2(context, debugInfo, 0)
                dialogBuilder.setPositiveButton(R.string.passport_debug_send_email, sendEmailListener)
                dialogBuilder.setNegativeButton(
                    R.string.passport_debug_copy_to_clipboard,
                    com.yandex.passport.internal.util.h_2(context, debugInfo, 1)
                )
                dialogBuilder.create().show()
            }
        }
    }
}
