package unnamed;

import android.content.DialogInterface;

import ru.yandex.metro.MapActivity;

/** The working hours dialog's confirmation: the time is kept, so the dialog waits 12 hours. */
public final class TimeDialogClickListener implements DialogInterface.OnClickListener {
    private final MapActivity activity;

    public TimeDialogClickListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.getSharedPreferences("yandexMetroPreference", android.content.Context.MODE_PRIVATE).edit()
                .putLong(activity.getString(2131296351), System.currentTimeMillis()).apply();
    }
}
