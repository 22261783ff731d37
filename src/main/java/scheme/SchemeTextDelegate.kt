package scheme

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.items.ListItemKind
import app.transfer.ui.BookmarkItem
import com.jakewharton.rxrelay2.PublishRelay
import ru.yandex.metro.R
import ui.delegate.AdapterDelegate
import ui.delegate.DelegateViewHolder

/**
 * One text row of the station card (app.station.card.ServicesAdapter); [kind] picks it: 9 the
 * header of the transfers (its text is its layout's), 10 the bookmark row, whose text says whether
 * a tap saves the station to the favourites or takes it out of them; [clicks] are its rows' taps.
 */
class SchemeTextDelegate(
    inflater: LayoutInflater,
    layoutResource: Int,
    private val kind: Int,
) : AdapterDelegate(inflater, layoutResource) {

    val clicks: PublishRelay<Any> = PublishRelay.create()

    override fun isForViewType(item: Any): Boolean =
        if (kind == 9) item === ListItemKind.SECTION_HEADER else item is BookmarkItem

    override fun createViewHolder(view: View): DelegateViewHolder = object : DelegateViewHolder(view) {
        init {
            view.setOnClickListener { clicks.accept(Unit) }
        }

        override fun bind(item: Any?) {
            if (item is BookmarkItem) {
                (itemView as TextView).setText(if (item.isSaved) R.string.station_card_bookmark_remove else R.string.station_card_bookmark_add)
            }
        }
    }
}
