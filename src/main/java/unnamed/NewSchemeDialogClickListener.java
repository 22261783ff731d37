package unnamed;

import android.content.DialogInterface;

import ru.yandex.metro.MapActivity;

/** The new scheme dialog's confirmation: the update becomes the current scheme, then the NFC prompt is checked. */
public final class NewSchemeDialogClickListener implements DialogInterface.OnClickListener {
    private final MapActivity activity;

    public NewSchemeDialogClickListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MapActivity.getRouteManager(activity).applyUpdate();
        MapActivity.runNfcCheck(activity);
    }
}
