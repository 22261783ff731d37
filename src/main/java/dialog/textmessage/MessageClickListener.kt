package dialog.textmessage

import android.view.View

/** Clicks that only close the dialog: kind 0 is the action with no request, kind 1 the dismiss view. */
class MessageClickListener(private val dialog: TextMessageDialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0, 1 -> dialog.dismiss()
        }
    }
}
