/*
 * Renders station card states into the header views, a diffed row list and a three-phase bottom
 * sheet, and exposes the sheet's state stream. The constructor wires the RecyclerView once: the
 * adapter, two divider decorations, the layout manager and the pool limit; then it restores the
 * sheet behaviour. Each render of a StationCardResult rebuilds the whole row list, swaps it into
 * the adapter and dispatches a mode-0 ListDiffCallback diff against the previous rows. Then, for
 * any state, render picks a sheet state from the TalkBack flag and the card position, and with
 * TalkBack it detaches the sheet's behaviour.
 */
package app.station.card

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import card.sheet.CardStateProvider
import card.sheet.ThreePhasedCardHolder
import app.items.ListItemKind
import app.ui.decoration.ItemDecoration
import app.ui.layout.Orientation
import ru.yandex.metro.utils.android.behavior.ThreePhasedCardBehavior
import io.reactivex.Observable

/** Binds the station card state to the header, the item list and the bottom sheet. */
class StationListHolder(val view: View) : ServicesScreen, CardStateProvider {
    /**
     * Used by init to restore the behaviour, by render to set or detach it, and by getState for
     * the stream.
     */
    val sheetController = SheetStateBehavior(view, 2131428303)
    val stationHeader = StationCardViews(view.findViewById<View>(2131427813)!!)
    val list: RecyclerView by android.support.v4.media.session.a_2.F(view, 2131427934)
    val adapter: ServicesAdapter

    init {
        val resources = view.resources
        val inflater = LayoutInflater.from(view.context)
        // Created first because both decorations, the layout manager step and the pool limit below
        // read it.
        adapter = ServicesAdapter(inflater)
        val drawable = resources.getDrawable(2131230897, null)!!
        val vertical = Orientation.VERTICAL
        val firstItemCreator = MovableItemRule(adapter)
        val firstDecoration = ItemDecoration(drawable, vertical, firstItemCreator)
        // Both decorations use the same adapter and orientation, differing only in drawable and in
        // the rule of the two neighbouring rows that they go between.
        list.addItemDecoration(firstDecoration)
        val drawable1 = resources.getDrawable(2131230899, null)!!
        val secondItemCreator = MovableSectionRule(adapter)
        val secondDecoration = ItemDecoration(drawable1, vertical, secondItemCreator)
        list.addItemDecoration(secondDecoration)
        list.layoutManager = LinearLayoutManager(view.context)
        list.adapter = adapter
        // Keep at most one recycled view of this type in the pool.
        list.recycledViewPool.setMaxRecycledViews(adapter.viewTypeOf(adapter.itemDelegate), 1)
        // Without an item animator the dispatched diff updates apply with no animations.
        list.itemAnimator = null
        // Render calls this again for every state while TalkBack is off.
        this.sheetController.restoreBehaviorState()
        // Lets screen readers treat the header root as a heading.
        ViewCompat.setAccessibilityHeading(stationHeader.root, true)
    }

    override fun render(state: Any?) {
        // Any other state type throws ClassCastException; NoneCardState leaves the rows as they
        // are but still updates the sheet below.
        state as CardState
        when (state) {
            is StationCardResult -> {
                val header = state.headerItem
                stationHeader.stationName.text = header.stationName
                @Suppress("UNCHECKED_CAST")
                stationHeader.servicesView.setServices(header.services as ArrayList<ServiceInfo2>)
                // Row order: the From/To buttons, working time and alert when there are, a section
                // header only when transfers exist, entrances, the taxi when available, bookmark,
                // then two footers.
                ArrayList<Any?>().apply {
                    state.selectionItem?.let { add(it) }
                    state.timeItem?.let { add(it) }
                    state.alertItem?.let { add(it) }
                    state.transferItems.takeIf { it.isNotEmpty() }?.also { sectionItems ->
                        add(ListItemKind.SECTION_HEADER)
                        addAll(sectionItems)
                    }
                    add(state.stationEntrancesItem)
                    if (state.isTaxiAvailable) {
                        add(state.taxiItem)
                    }
                    add(state.bookmarkItem)

                    add(ListItemKind.FIRST)
                    add(ListItemKind.SECOND)
                }.also { flatListItems ->
                    val listAdapter = adapter
                    // Taken before the swap so the diff compares the previous rows with the new
                    // ones; the adapter holds the new list by the time the updates are dispatched.
                    val oldItems = listAdapter.items as List<Any?>
                    listAdapter.items = flatListItems
                    // Mode 0: rows of different classes never match; bookmark and selection rows
                    // match any row of their own class, other rows match by equality, and contents
                    // compare by equality.
                    DiffUtil.calculateDiff(ListDiffCallback(oldItems, flatListItems, 0)).dispatchUpdatesTo(listAdapter)
                }
            }
            is NoneCardState -> {}
        }

        // Sheet state: 3 for a fixed card (TalkBack reads it whole), otherwise taken from the card
        // position.
        val position = state.cardPosition
        // For example, TalkBack off and a position of ordinal 2 give state 4; with TalkBack on the
        // position is ignored.
        val sheetState = if (state.isTalkBackEnabled) {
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
        // Null when no behaviour is attached, as after a TalkBack render sets it to null; setState
        // is then skipped.
        val behavior = sheet.sheetParams.activeBehavior as ThreePhasedCardBehavior<*>?
        behavior?.setState(sheetState)
        // The behaviour is removed from both the sheet params and the CoordinatorLayout params,
        // and the view takes the stored gravity.
        if (state.isTalkBackEnabled) {
            val binding = sheet.sheetParams
            binding.activeBehavior = null
            val layoutParams = (binding.view as ViewGroup).layoutParams as CoordinatorLayout.LayoutParams
            layoutParams.behavior = null
            layoutParams.gravity = binding.gravity
        } else {
            sheet.restoreBehaviorState()
        }
    }

    /**
     * The stream comes from the sheet helper, not from render.
     */
    override fun getState(): Observable<*> {
        val sheetStateController: SheetStateBehavior = sheetController
        return sheetStateController.getState()
    }
}
