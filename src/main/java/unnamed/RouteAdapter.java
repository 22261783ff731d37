package unnamed;

import android.content.Context;

/** The older route history: the From/To pairs picked before, latest first. */
public final class RouteAdapter extends ItemListAdapter<RouteItem> {
    public RouteAdapter(Context context) {
        super(context, AppSettings.getInstance(context).getRoutes());
    }
}
