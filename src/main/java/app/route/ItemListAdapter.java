/*
 * Builds a delegation adapter for a route's item list. In the constructor it creates every item
 * delegate from one LayoutInflater and registers each with the inherited delegatesManager. Six
 * delegates are also kept in public fields so that other code can reach them. The other six are
 * registered without any kept reference.
 */
package app.route;

import android.view.LayoutInflater;

import app.items.ItemAdapter;
import app.station.card.ValueMapper;
import app.transfer.ui.AlertAdapterDelegate;
import app.transfer.ui.StationItemDelegate;
import scheme.items.RatingDelegate;
import scheme.items.SchemeAdapterDelegate;
import scheme.items.SimpleDelegate;
import ui.delegate.DelegationAdapter;


public final class ItemListAdapter extends DelegationAdapter {
    public final StationItemDelegate headerItem;
    public final StationItemDelegate firstItem;
    public final StationItemDelegate secondItem;
    public final AlertAdapterDelegate thirdItem;
    public final RatingDelegate ratingItem;
    public final ItemAdapter footerItem;

    public ItemListAdapter(LayoutInflater layoutInflater) {
        super();
        // The three StationItemDelegate fields differ only in the int passed along with the
        // inflater.
        this.headerItem = new StationItemDelegate(layoutInflater, 2);
        this.firstItem = new StationItemDelegate(layoutInflater, 3);
        this.secondItem = new StationItemDelegate(layoutInflater, 4);
        this.thirdItem = new AlertAdapterDelegate(layoutInflater, R.layout.item_station_alert, new ValueMapper(19));
        this.ratingItem = new RatingDelegate(layoutInflater, R.layout.item_station_taxi, 7);
        this.footerItem = new ItemAdapter(layoutInflater);
        // Registration comes after the field assignments, so each field delegate is non-null when
        // added; delegates are added in the order written here.
        DelegationAdapter.DelegatesManager delegatesManager = this.delegatesManager;
        delegatesManager.addDelegate(this.headerItem);
        delegatesManager.addDelegate(this.firstItem);
        delegatesManager.addDelegate(this.secondItem);
        delegatesManager.addDelegate(this.thirdItem);
        delegatesManager.addDelegate(new SimpleDelegate(layoutInflater, R.layout.item_error_information, 14));
        delegatesManager.addDelegate(new SimpleDelegate(layoutInflater, R.layout.item_route_shareroute_error, 15));
        delegatesManager.addDelegate(new SimpleDelegate(layoutInflater, R.layout.item_route_equaldurations, 11));
        delegatesManager.addDelegate(new SimpleDelegate(layoutInflater, R.layout.item_route_ride_taxi, 12));
        // Here a ValueMapper built with 20 is cast to Function1 for the delegate's constructor.
        delegatesManager.addDelegate(new SchemeAdapterDelegate(layoutInflater, R.layout.item_station_safety_note, (kotlin.jvm.functions.Function1) new ValueMapper(20), 5));
        delegatesManager.addDelegate(this.ratingItem);
        delegatesManager.addDelegate(new SimpleDelegate(layoutInflater, R.layout.item_route_ride_car, 13));
        delegatesManager.addDelegate(this.footerItem);
    }
}
