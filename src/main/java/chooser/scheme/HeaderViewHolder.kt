/*
 * Shows a HeaderItem as a section title naming its country, and marks the row as an accessibility
 * heading.
 */
package chooser.scheme

import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import java.util.Locale
import ui.delegate.DelegateViewHolder

class HeaderViewHolder(view: View) : DelegateViewHolder(view) {

    private val titleView: TextView by android.support.v4.media.session.a_2.F(view, R.id.title)

    init {
        ViewCompat.setAccessibilityHeading(view, true)
    }

    override fun bind(item: Any?) {
        item as HeaderItem
        // displayCountry names the region in the default display language; for example, code DE
        // under an English default gives Germany.
        val countryLocale = Locale(Locale.getDefault().language, item.countryCode.value)
        titleView.text = countryLocale.displayCountry
    }
}
