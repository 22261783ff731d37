/*
 * Counts taps and, on every fifth, builds a line of manufacturer, model, Android release and SDK,
 * app version and build number. It copies that line to the clipboard as plain text and shows a
 * short toast.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import ru.yandex.metro.R;

/** Every fifth tap on the older about screen's logo copies the device's info (as the current about screen does). */
public final class LogoClickListener implements View.OnClickListener {
    private final Activity activity;
    private int taps;

    public LogoClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // With the pre-increment, taps 1 to 4 return early and tap 5 gives 5 % 5 == 0 and copies;
        // taps 10, 15 and so on copy again.
        if (++taps % 5 != 0) {
            return;
        }
        String info = Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE
                + " (" + Build.VERSION.SDK_INT + "), " + BuildInfo.getVersionName(activity) + " #" + BuildInfo.getBuildNumber();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("info", info));
        Toast.makeText(activity, R.string.older_device_info_copied, Toast.LENGTH_SHORT).show();
    }
}
