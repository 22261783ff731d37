/*
 * Shows alerts in a card sheet and maps card state both ways. `render` hands the state's alerts to
 * a `DelegationAdapter` and redraws the list. It then turns the card position into a number,
 * passes it to the active `CardBehavior`, and detaches the header when TalkBack is on or attaches
 * it when it is off. `getItemAt` turns those numbers back into positions. `close` emits `Unit` on
 * each click of the close view. `init` must run first: it wires the list, divider and adapter and
 * attaches the header.
 */
package alerts

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dispatch4.Binder2
import app.transfer.ui.StationItemDelegate
import card.sheet.HeaderCardHolder
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observable
import scheme.ListDecorations
import scheme.items.SchemeAdapterDelegate
import ru.yandex.metro.utils.android.behavior.CardBehavior
import ui.delegate.AdapterDelegate
import ui.delegate.DelegationAdapter
import ru.yandex.metro.event.ui.alertlist.CardPosition

/** The alert list card: the alerts' rows in a card sheet, with a close button. */
class AlertListViewHolder(view: View) : HeaderCardHolder(view), Binder2<AlertListViewState>, AlertListView {

    override val headerView by android.support.v4.media.session.a_2.F<View>(view, R.id.close_view)
    private val closeView by android.support.v4.media.session.a_2.F<View>(view, R.id.alert_list_close_view)
    private val listView by android.support.v4.media.session.a_2.F<RecyclerView>(view, R.id.alert_list_recycler_view)

    private val inflater = LayoutInflater.from(view.getContext())

    private val headerAdapter = StationItemDelegate(inflater, 6)
    private val selector = com.yandex.passport.sloth.url.SchemeMapperFunction(13)
    private val delegates = arrayOf<AdapterDelegate>(
        headerAdapter,
        SchemeAdapterDelegate(inflater, R.layout.scheme2, { selector(it) as Boolean }, 7)
    )
    private val adapter = DelegationAdapter(*delegates)

    override fun render(data: AlertListViewState) {
        adapter.items = data.alerts
        // The whole list is swapped at once, so every row is rebound rather than diffed.
        adapter.notifyDataSetChanged()

        // `getItemAt` must be kept in step with this mapping: HIDDEN is 5, OPENED is 6 and
        // EXPANDED is 3.
        val cardState = when (data.cardPosition) {
            CardPosition.HIDDEN -> 5
            CardPosition.OPENED -> 6
            CardPosition.EXPANDED -> 3
        }
        (headerDelegate.activeBehavior as CardBehavior?)?.setState(cardState)

        if (data.isTalkBackEnabled) {
            detachHeader()
        } else {
            attachHeader()
        }
    }

    override fun close(): Observable<Unit> = RxView.clicks(closeView).map { Unit }

    /** The card position of a card behavior state, the inverse of [render]'s. */
    override fun getItemAt(position: Int): Any? = when (position) {
        // Any state number besides 5, 6 or 3 yields null.
        5 -> CardPosition.HIDDEN
        6 -> CardPosition.OPENED
        3 -> CardPosition.EXPANDED
        else -> null
    }

    init {
        listView.setLayoutManager(LinearLayoutManager(view.getContext()))
        // A divider under each row but the last.
        ListDecorations.addDivider(listView, R.drawable.divider) { _, _ -> true }
        // The adapter gets an empty list before it is attached, so the list starts with no rows
        // until the first `render`.
        adapter.items = emptyList<Any>()
        listView.setAdapter(adapter)
        // The header starts attached; `render` detaches it whenever TalkBack is enabled.
        attachHeader()
    }
}
