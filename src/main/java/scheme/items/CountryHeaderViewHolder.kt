/*
 * Binds a header row by casting the item to HeaderItem and showing the display country of a Locale
 * built from the default language and the item's country code.
 */
package scheme.items

import android.support.v4.media.session.a_2
import android.view.View
import android.widget.TextView
import ui.delegate.DelegateViewHolder
import java.util.Locale

class CountryHeaderViewHolder(itemView: View) : DelegateViewHolder(itemView) {

    val titleView: TextView by a_2.F(itemView, R.id.tv_title)

    override fun bind(item: Any?) {
        item as HeaderItem
        titleView.text = Locale(Locale.getDefault().language, item.countryCode.value).displayCountry
    }
}
