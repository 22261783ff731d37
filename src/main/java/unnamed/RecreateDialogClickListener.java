package unnamed;

import android.content.DialogInterface;

import ru.yandex.metro.MapActivity;

/** The redraw dialog's confirmation: the map image is dropped and the scheme drawn again. */
public final class RecreateDialogClickListener implements DialogInterface.OnClickListener {
    private final MapActivity activity;

    public RecreateDialogClickListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MapImageCache.recycle();
        MapImageCache.reset();
        MapActivity.rebuildScheme(activity);
    }
}
