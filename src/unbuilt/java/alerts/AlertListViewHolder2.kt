package alerts

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import Ae.BundlePropertySetter
import Bh.BaseHolder
import Eg.SchemeAdapterDelegate
import Me.CardStateProvider
import io.reactivex.Observable
import Yg.StationItemDelegate
import app.metro.scheme2.RecyclerSetup
import ru.yandex.metro.utils.android.behavior.CardBehavior
import sb.EmptyList
import ui.delegate.AdapterDelegate
import ui.delegate.DelegationAdapter
import ru.yandex.metro.event.ui.alertlist.CardPosition

class AlertListViewHolder2(view: View) : BaseHolder(), AccountsUpdater, CardStateProvider {

    private val presenter = AlertListViewHolder(view)
    private val headerView by android.support.v4.media.session.a_2.F<View>(view, R.id.close_view)
    private val closeView by android.support.v4.media.session.a_2.F<View>(view, R.id.alert_list_close_view)
    private val listView by android.support.v4.media.session.a_2.F<RecyclerView>(view, R.id.alert_list_recycler_view)

    private val inflater = LayoutInflater.from(view.getContext())

    private val headerAdapter = StationItemDelegate(inflater, 6)
    private val selector = com.yandex.passport.sloth.url.SchemeMapperFunction(13)
    private val delegates = arrayOf<AdapterDelegate>(
        headerAdapter,
        SchemeAdapterDelegate(inflater, R.layout.scheme2, selector, 7)
    )
    private val adapter = DelegationAdapter(*delegates)

    override fun bind(data: Any) {
        data as AlertListViewState
        adapter.items = data.alerts
        // The whole list is refreshed on each bind, with no diffing.
        adapter.notifyDataSetChanged()

        // Every CardPosition maps to a CardBehavior state. The when has no else branch, so adding
        // a new position will not compile until it is mapped here.
        val cardState = when (data.cardPosition) {
            CardPosition.HIDDEN -> 5
            CardPosition.OPENED -> 6
            CardPosition.EXPANDED -> 3
        }
        (presenter.behaviorHolder.behavior as CardBehavior?)?.setState(cardState)

        // This runs on every bind. The header is detached while TalkBack is on and re-attached
        // once it is off.
        if (data.isTalkBackEnabled) {
            presenter.detachHeader()
        } else {
            presenter.attachHeader()
        }
    }

    override fun getState(): Observable<CardState> {
        return presenter.getState()
    }

    init {
        listView.setLayoutManager(LinearLayoutManager(view.getContext()))
        RecyclerSetup.addDivider(listView, R.drawable.divider, BundlePropertySetter(13, adapter))
        // The adapter starts with an empty list, so the list view has valid items before the first
        // bind.
        adapter.items = EmptyList
        listView.setAdapter(adapter)
        // The header starts attached. A later bind may detach it.
        presenter.attachHeader()
    }
}
