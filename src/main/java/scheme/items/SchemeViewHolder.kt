/*
 * Binds a scheme row. It casts the item to SchemeItem and shows its title, and Glide loads the
 * item's icon URL into the icon view using that view's context.
 */
package scheme.items

import android.support.v4.media.session.a_2
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import ui.delegate.DelegateViewHolder

class SchemeViewHolder(itemView: View) :
    DelegateViewHolder(itemView) {

    private val serviceIcon: ImageView by a_2.G(this, R.id.serviceIcon)
    private val titleView: TextView by a_2.F(itemView, R.id.tv_title)

    override fun bind(item: Any?) {
        item as SchemeItem
        titleView.text = item.title

        val picture = serviceIcon
        Glide.with(picture.context).load(item.iconUrl)
            .into(picture)
    }
}
