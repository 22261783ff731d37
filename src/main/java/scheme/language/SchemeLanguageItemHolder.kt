/*
 * Binds one SchemeLanguageItem row: it shows the display name, with the check mark only on the
 * preferred language.
 */
package scheme.language

import android.view.View
import android.widget.TextView
import ui.delegate.DelegateViewHolder

class SchemeLanguageItemHolder(view: View) : DelegateViewHolder(view) {

    private val titleView: TextView by android.support.v4.media.session.a_2.F(view, R.id.title)
    private val checkMark: View by android.support.v4.media.session.a_2.F(view, R.id.check_mark)

    override fun bind(item: Any) {
        item as SchemeLanguageItem
        titleView.text = item.languageDisplayName
        // INVISIBLE keeps the mark's space, so rows line up whether or not they are checked.
        checkMark.visibility = if (item.preferred) View.VISIBLE else View.INVISIBLE
    }
}
