package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The installed build's version name, number and date, read from the package (the date is the
 * package's last install or update: the build's own date is not in the project). getVersionName reads
 * the package; the others answer from that read (before it, no number and the current date).
 */
public final class BuildInfo {
    private static PackageInfo packageInfo;

    private BuildInfo() {
    }

    public static String getVersionName(Context context) {
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static Calendar getBuildDate() {
        Calendar date = Calendar.getInstance();
        if (packageInfo != null && packageInfo.lastUpdateTime > 0) {
            date.setTimeInMillis(packageInfo.lastUpdateTime);
        }
        return date;
    }

    public static String formatDate(Calendar date) {
        return new SimpleDateFormat("dd.MM.yyyy", Locale.US).format(date.getTime());
    }

    @SuppressWarnings("deprecation")
    public static int getBuildNumber() {
        return packageInfo == null ? 0 : packageInfo.versionCode;
    }
}
