/*
 * Exposes the send_btn button inside the given view through a delegate.
 */
package scheme.picker

import android.view.View
import android.widget.Button

class SendViewHolder(val view: View) {
    val sendButton: Button by android.support.v4.media.session.a_2.F(view, R.id.send_btn)
}
