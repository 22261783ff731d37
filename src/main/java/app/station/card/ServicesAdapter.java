/*
 * Sets up a delegation-based list adapter. The constructor creates each item delegate from the
 * shared inflater, then registers all ten in a fixed order with the inherited delegatesManager.
 * Eight of them are also kept in public fields, so callers can reach them after construction.
 * Adding a view type means creating the delegate here and adding it to the manager as well; a
 * delegate that is only stored in a field is never registered.
 */
package app.station.card;

import android.view.LayoutInflater;

import ui.delegate.DelegationAdapter;
import app.promo.PromoAdapterDelegate;
import scheme.items.SchemeAdapterDelegate;
import scheme.SchemeItemDelegate;
import scheme.SchemeTextDelegate;
import app.transfer.ui.AlertAdapterDelegate;
import app.transfer.ui.StationItemDelegate;

/**
 * The transfers header's SchemeTextDelegate and schemeDelegate are held only by delegatesManager.
 * The fields expose the rest.
 */
public final class ServicesAdapter extends DelegationAdapter {
    /**
     * Three fields are StationItemDelegate instances that differ only in the number passed in (0,
     * 7 and 1); the two SchemeItemDelegates differ the same way.
     */
    public final StationItemDelegate topHeaderDelegate;
    public final SchemeItemDelegate firstServiceDelegate;
    public final PromoAdapterDelegate spacerDelegate;
    public final StationItemDelegate itemDelegate;
    public final StationItemDelegate sectionDelegate;
    public final SchemeItemDelegate secondServiceDelegate;
    public final AlertAdapterDelegate footerDelegate;
    public final SchemeTextDelegate bookmarkDelegate;

    public ServicesAdapter(LayoutInflater inflater) {
        topHeaderDelegate = new StationItemDelegate(inflater, 0);
        firstServiceDelegate = new SchemeItemDelegate(inflater, 2131624266, 5);
        spacerDelegate = new PromoAdapterDelegate(inflater,2);
        itemDelegate = new StationItemDelegate(inflater, 7);
        sectionDelegate = new StationItemDelegate(inflater, 1);
        secondServiceDelegate = new SchemeItemDelegate(inflater, 2131624267, 6);
        bookmarkDelegate = new SchemeTextDelegate(inflater, 2131624273, 10);
        footerDelegate = new AlertAdapterDelegate(inflater, 2131624195, new ValueMapper(11));
        // Two delegates get a ValueMapper, built with 11 and with 10; the scheme delegate's mapper
        // is cast to Function1 to match its constructor.
        SchemeAdapterDelegate schemeDelegate = new SchemeAdapterDelegate(inflater, 2131624256, (kotlin.jvm.functions.Function1) new ValueMapper(10), 4);

        // Every delegate is created above before any is registered, so all fields are set by the
        // time delegatesManager holds them.
        delegatesManager.addDelegate(topHeaderDelegate);
        delegatesManager.addDelegate(new SchemeTextDelegate(inflater, 2131624271, 9));
        delegatesManager.addDelegate(firstServiceDelegate);
        delegatesManager.addDelegate(bookmarkDelegate);
        delegatesManager.addDelegate(spacerDelegate);
        delegatesManager.addDelegate(itemDelegate);
        delegatesManager.addDelegate(sectionDelegate);
        delegatesManager.addDelegate(secondServiceDelegate);
        delegatesManager.addDelegate(footerDelegate);
        delegatesManager.addDelegate(schemeDelegate);
    }
}
