package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * The older route history's long-press dialog: the first item bookmarks both stations of the
 * route, the second builds the route and closes the list.
 */
public final class StationItemDialogListener implements DialogInterface.OnClickListener {
    private final Activity activity;
    private final RouteItem routeItem;

    public StationItemDialogListener(Activity activity, RouteItem routeItem, RouteAdapter adapter, int position) {
        this.activity = activity;
        this.routeItem = routeItem;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppSettings settings = AppSettings.getInstance(activity);
        if (which == 0) {
            settings.addBookmark(new BookmarkItem(routeItem.getFrom(), 0));
            settings.addBookmark(new BookmarkItem(routeItem.getTo(), 0));
        } else {
            settings.selectRoute(routeItem.getFrom(), routeItem.getTo());
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
