/*
 * Binds an AccountInfo into a row with a title and a longer message text.
 */
package app.items

import android.view.View
import android.widget.TextView
import ui.delegate.DelegateViewHolder

class MessageViewHolder(view: View) : DelegateViewHolder(view) {

    private val title: TextView by android.support.v4.media.session.a_2.F(view, R.id.title)
    private val message: TextView by android.support.v4.media.session.a_2.F(view, R.id.disclaimerLong)

    /**
     * The message goes into the disclaimerLong view; any model other than AccountInfo throws
     * ClassCastException.
     */
    override fun bind(any: Any) {
        val model = any as AccountInfo
        title.text = model.title
        message.text = model.message
    }

}
