package app.station.card

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.d_2
import card.sheet.CardStateProvider
import card.sheet.ThreePhasedCardHolder
import app.dispatch4.ViewHolderBase
import app.items.ListItemKind
import app.transfer.ui.SelectionItem
import app.ui.decoration.ItemDecoration
import app.ui.delegate.DelegateListAdapter
import app.ui.layout.Orientation
import ru.yandex.metro.utils.android.behavior.ThreePhasedCardBehavior
import io.reactivex.Observable

/** Binds the station card state to the header, the item list and the bottom sheet. */
class StationListHolder(val view: View) : ViewHolderBase(), ServicesScreen<CardState>, CardStateProvider {
    val sheetController = SheetStateBehavior(view, 2131428303)
    val stationHeader = StationCardViews(view.findViewById<View>(2131427813))
    val list: RecyclerView by android.support.v4.media.session.a_2.F(view, 2131427934)
    val adapter: DelegationAdapter

    init {
        val resources = view.resources
        val inflater = LayoutInflater.from(view.context)
        adapter = DelegationAdapter(inflater)
        val drawable = resources.getDrawable(2131230897, null)!!
        val vertical = Orientation.VERTICAL
        val firstItemCreator = ItemCreator(adapter, 0)
        val firstDecoration = ItemDecoration(drawable, vertical, firstItemCreator)
        // Both decorations use the same adapter and orientation, differing only in drawable and in
        // the ItemCreator index, 0 or 1.
        list.q(firstDecoration)
        val drawable1 = resources.getDrawable(2131230899, null)!!
        val secondItemCreator = ItemCreator(adapter, 1)
        val secondDecoration = ItemDecoration(drawable1, vertical, secondItemCreator)
        list.q(secondDecoration)
        list.layoutManager = LinearLayoutManager(view.context)
        list.adapter = adapter
        // Keep at most one recycled view of this type in the pool.
        val scrapData = list.recycledViewPool.c(adapter.viewTypeOf(adapter.mainDelegate))
        scrapData.b = 1
        val scrapHeap = scrapData.a
        // Setting the limit field directly trims nothing, so views already pooled beyond one are
        // removed here.
        while (scrapHeap.size > 1) {
            scrapHeap.removeAt(scrapHeap.size - 1)
        }
        list.itemAnimator = null
        this.sheetController.attachBehavior()
        t1.K_2.o(stationHeader.headerView, true)
    }

    override fun render(state: CardState) {
        when (state) {
            is StationCardResult -> {
                val header = state.header
                stationHeader.title.text = header.title
                stationHeader.services.setServices(header.services)
                // Row order: up to three optional items, a section header only when section items
                // exist, main, optional extra, last, then two footers.
                ArrayList<Any?>().apply {
                    state.firstItem?.let { add(it) }
                    state.secondItem?.let { add(it) }
                    state.thirdItem?.let { add(it) }
                    state.sectionItems.takeIf { it.isNotEmpty() }?.also { sectionItems ->
                        add(SelectionItem.sectionHeader)
                        addAll(sectionItems)
                    }
                    add(state.mainItem)
                    if (state.hasExtraItem) {
                        add(state.extraItem)
                    }
                    add(state.lastItem)

                    add(ListItemKind.FIRST)
                    add(ListItemKind.SECOND)
                }.also { flatListItems ->
                    val listAdapter: DelegateListAdapter = adapter
                    // The old list is captured before replacement so the diff compares it with the
                    // new one; the result is dispatched to the same adapter.
                    val oldItems = listAdapter.items as List<Any?>
                    listAdapter.items = flatListItems
                    d_2.c(ListDiffCallback(oldItems, flatListItems, 0)).b(listAdapter)
                }
            }
            is NoneCardState -> {}
        }

        // Sheet state: 3 for a fixed card, otherwise taken from the card position.
        val position = state.position()
        val sheetState = if (state.isFixed()) {
            3
        } else {
            when (position.ordinal) {
                0 -> 3
                1 -> 6
                2 -> 4
                3 -> 5
                else -> throw NoWhenBranchMatchedException()
            }
        }
        val sheet: ThreePhasedCardHolder = sheetController
        val behavior = sheet.binding.behavior as ThreePhasedCardBehavior?
        behavior?.setState(sheetState)
        // setState has already run on whichever behavior was attached. A fixed card then detaches
        // the behavior from both the binding and its layout params and restores the saved layout
        // value; otherwise the behavior is attached again.
        if (state.isFixed()) {
            val binding = sheet.binding
            binding.behavior = null
            val layoutParams = (binding.view as ViewGroup).layoutParams as CoordinatorLayout.LayoutParams
            layoutParams.b(null)
            layoutParams.c = binding.savedLayoutValue
        } else {
            sheet.attachBehavior()
        }
    }

    override fun observeState(): Observable<Any?> {
        val sheetStateController: SheetStateBehavior = sheetController
        return sheetStateController.observeState()
    }
}
