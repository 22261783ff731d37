package unnamed;

import android.content.DialogInterface;

import ru.yandex.metro.MapActivity;

/** The scheme can't be read: its error dialog's button closes the screen. */
public final class SchemeErrorClickListener implements DialogInterface.OnClickListener {
    private final MapActivity activity;

    public SchemeErrorClickListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
