/*
 * One adapter delegate class serves eight row kinds of a station card, and the viewType integer
 * given at construction picks which one. That integer fixes the layout, the item class the
 * delegate accepts, the view holder it builds and the bind routine it runs. Each bind routine runs
 * the base bind first. It then turns the holder's button clicks into values pushed onto the
 * instance's events relay, which callers subscribe to in order to hear every click kind.
 */
package app.transfer.ui

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay
import com.jakewharton.rxbinding2.view.RxView
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.items.AlertItem
import app.parcel.states.LabelKind
import alert.AlertViewHolder
import app.items.DepartureItem
import app.items.DepartureViewHolder
import app.items.DestinationItem
import app.items.DestinationViewHolder
import app.items.TransitGroup
import app.items.RouteSectionViewHolder
import routedetails.ErrorItem
import routedetails.RouteErrorViewHolder
import ui.delegate.AdapterDelegate
import ui.delegate.DelegateViewHolder
import tracking.CardPositionTracker

/**
 * The layout id comes from viewType. 0 has no case of its own, so it takes the else layout, as
 * does any value above 7 or below 0.
 */
class StationItemDelegate(
    inflater: LayoutInflater,
    private val viewType: Int
) : AdapterDelegate(
    inflater,
    when (viewType) {
        1 -> 2131624280
        2 -> 2131624200
        3 -> 2131624201
        4 -> 2131624206
        5 -> 2131624216
        6 -> 2131623967
        7 -> 2131624277
        else -> 2131624270
    }
) {
    // Only the open-maps delegate (viewType 7) uses the other subject type
    val events: Relay<Any> = if (viewType == 7) BehaviorRelay.create<Any>() else CardPositionTracker()

    // A delegate accepts one item class only. viewType 0 matches the SelectionItem object by
    // identity, and every value outside 0..6, not just 7, matches StationEntrancesItem.
    override fun isForViewType(item: Any): Boolean = when (viewType) {
        0 -> item === SelectionItem
        1 -> item is TaxiItem
        2 -> item is DepartureItem
        3 -> item is DestinationItem
        4 -> item is TransitGroup
        5 -> item is ErrorItem
        6 -> item is AlertItem
        else -> item is StationEntrancesItem
    }

    // The holder choice mirrors isForViewType, so the casts in the bind methods hold as long as
    // the adapter routes items by that check.
    override fun createViewHolder(view: View): DelegateViewHolder {
        return when (viewType) {
            0 -> RouteButtonsViewHolder(view)
            1 -> TaxiViewHolder(view)
            2 -> DepartureViewHolder(view)
            3 -> DestinationViewHolder(view)
            4 -> RouteSectionViewHolder(view)
            // This cast holds because events is a CardPositionTracker for every viewType except 7.
            5 -> RouteErrorViewHolder(view, events as CardPositionTracker)
            6 -> AlertViewHolder(view)
            else -> OpenMapsViewHolder(view)
        }
    }

    // Routes to the bind routine for this viewType. 5 has no routine of its own, so error rows and
    // any unknown type get only the base bind and no click wiring here.
    override fun bindItem(item: Any, viewHolder: DelegateViewHolder, payloads: MutableList<Any>) {

        @Suppress("UNCHECKED_CAST")
        when (viewType) {
            0 -> bindStationLocation(
                item as SelectionItem,
                viewHolder as RouteButtonsViewHolder,
                payloads
            )
            1 -> bindTaxi(item as TaxiItem, viewHolder as TaxiViewHolder, payloads)
            2 -> bindTimeItem(
                item as DepartureItem,
                viewHolder as DepartureViewHolder,
                payloads
            )
            3 -> bindTimeItemAlt(
                item as DestinationItem,
                viewHolder as DestinationViewHolder,
                payloads
            )
            4 -> bindPayloadItem(
                item as TransitGroup,
                viewHolder as RouteSectionViewHolder,
                payloads
            )
            6 -> bindActionItem(
                item as AlertItem,
                viewHolder as AlertViewHolder,
                payloads
            )
            7 -> bindStationEntrances(
                item as StationEntrancesItem,
                viewHolder as OpenMapsViewHolder,
                payloads
            )

            else -> super.bindItem(item, viewHolder, payloads)
        }
    }

    // Uses the same mapping as bindItem but takes the RecyclerView holder type. The cases are in a
    // different order, yet each viewType reaches the same routine, and 5 falls to the base
    // bindViewHolder.
    override fun bindViewHolder(
        item: Any,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        @Suppress("UNCHECKED_CAST")
        when (viewType) {
            1 -> bindTaxi(item as TaxiItem, holder as TaxiViewHolder, payloads)
            2 -> bindTimeItem(
                item as DepartureItem,
                holder as DepartureViewHolder,
                payloads
            )
            3 -> bindTimeItemAlt(
                item as DestinationItem,
                holder as DestinationViewHolder,
                payloads
            )
            4 -> bindPayloadItem(
                item as TransitGroup,
                holder as RouteSectionViewHolder,
                payloads
            )
            6 -> bindActionItem(
                item as AlertItem,
                holder as AlertViewHolder,
                payloads
            )
            7 -> bindStationEntrances(
                item as StationEntrancesItem,
                holder as OpenMapsViewHolder,
                payloads
            )
            0 -> bindStationLocation(
                item as SelectionItem,
                holder as RouteButtonsViewHolder,
                payloads
            )
            else -> super.bindViewHolder(item, holder, payloads)
        }
    }

    // For viewType 7, events is a BehaviorRelay, so a subscriber that joins after a click still
    // receives the last ClickOpenMaps.
    private fun bindStationEntrances(
        item: StationEntrancesItem,
        viewHolder: OpenMapsViewHolder,
        payloads: MutableList<Any>
    ) {
        super.bindItem(item, viewHolder, payloads)
        viewHolder.apply {
            addDisposable(
                RxView.clicks(viewHolder.openMapsButton).subscribe {
                    events.accept(MapEvent.ClickOpenMaps)
                }
            )
        }
    }

    // The SelectionItem only goes to the base bind. The values emitted on click do not depend on
    // it.
    private fun bindStationLocation(
        item: SelectionItem,
        viewHolder: RouteButtonsViewHolder,
        payloads: MutableList<Any>
    ) {
        super.bindItem(item, viewHolder, payloads)
        viewHolder.apply {
            // Each button emits the end it sets: LEFT for From, RIGHT for To.
            addDisposables(
                RxView.clicks(fromButton).subscribe {
                    events.accept(LabelKind.LEFT)
                },
                RxView.clicks(toButton).subscribe {
                    events.accept(LabelKind.RIGHT)
                }
            )
        }
    }

    // Each order-button click emits ClickCallTaxi, whether or not the waiting time is shown.
    private fun bindTaxi(item: TaxiItem, viewHolder: TaxiViewHolder, payloads: MutableList<Any>) {
        super.bindItem(item, viewHolder, payloads)
        viewHolder.apply {
            addDisposable(
                RxView.clicks(viewHolder.orderButton).subscribe {
                    events.accept(MapEvent.ClickCallTaxi)
                }
            )
        }
    }

    // The event carries the item captured at this bind, so a click reports the departure the row
    // held when it was bound.
    private fun bindTimeItem(item: DepartureItem, viewHolder: DepartureViewHolder, payloads: MutableList<Any>) {
        viewHolder.apply {
            super.bindItem(item, this, payloads)
            addDisposable(RxView.clicks(stationInfo).subscribe {
                events.accept(MapEvent.ClickDepartureStation(item))
            })
        }
    }

    // Works like bindTimeItem for destination rows and emits ClickDestinationStation with the
    // bound item.
    private fun bindTimeItemAlt(item: DestinationItem, viewHolder: DestinationViewHolder, payloads: MutableList<Any>) {
        viewHolder.apply {
            super.bindItem(item, this, payloads)
            addDisposable(RxView.clicks(stationInfo).subscribe {
                events.accept(MapEvent.ClickDestinationStation(item))
            })
        }
    }

    private fun bindPayloadItem(
        item: TransitGroup,
        viewHolder: RouteSectionViewHolder,
        payloads: MutableList<Any>
    ) {
        super.bindItem(item, viewHolder, payloads)
        viewHolder.apply {
            // doOnNext runs toggleExpanded ahead of map and subscribe, so the group is toggled
            // before ClickMarker with the bound TransitGroup reaches events.
            addDisposable(
                RxView.clicks(stationGroup)
                    .doOnNext { toggleExpanded() }
                    .map { item }
                    .subscribe { events.accept(MapEvent.ClickMarker(it)) }
            )
        }
    }

    private fun bindActionItem(
        item: AlertItem,
        viewHolder: AlertViewHolder,
        payloads: MutableList<Any>
    ) {
        // Unlike the other routines, this one pushes item.alerts itself rather than a MapEvent, so
        // events carries that raw value alongside the MapEvent and LabelKind values.
        super.bindItem(item, viewHolder, payloads)
        viewHolder.apply {
            // Only clicks that pass onClick produce an event: the row's alerts.
            addDisposable(
                RxView.clicks(provider)
                    .filter(onClick)
                    .map { item.alerts }
                    .subscribe(events::accept)
            )
        }
    }
}
