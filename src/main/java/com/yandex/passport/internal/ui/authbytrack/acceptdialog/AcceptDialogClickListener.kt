/*
 * Routes a button click to the fragment's accept or decline handler, chosen by the integer type
 * fixed when the listener is built.
 */
package com.yandex.passport.internal.ui.authbytrack.acceptdialog

import android.view.View

internal class AcceptDialogClickListener(
    private val fragment: AcceptDialogFragment,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Any type other than TYPE_ACCEPT, not only TYPE_CANCEL, is treated as a decline.
        when (type) {
            TYPE_ACCEPT -> fragment.onYesClick()
            else -> fragment.onNoClick()
        }
    }

    companion object {
        const val TYPE_ACCEPT = 0
        const val TYPE_CANCEL = 1
    }
}
