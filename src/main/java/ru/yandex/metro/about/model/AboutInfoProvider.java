package ru.yandex.metro.about.model;

import android.content.Context;
import android.os.Build;

import java.util.Calendar;

import unnamed.BuildInfo;

/** What the about screen shows: the installed build's version, date and number, and the device info. */
public class AboutInfoProvider {

    public String getVersion(Context context) {
        return BuildInfo.getVersionName(context);
    }

    public Calendar getBuildCalendar() {
        return BuildInfo.getBuildDate();
    }

    public String formatBuildDate(Calendar calendar) {
        return BuildInfo.formatDate(calendar);
    }

    public String getBuildNumber() {
        return String.valueOf(BuildInfo.getBuildNumber());
    }

    /** The app's and the device's versions, for a report to the developers. */
    public String getInfo(Context context) {
        return context.getPackageName() + " " + getVersion(context) + " (" + getBuildNumber() + ")\n"
                + Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE
                + " (API " + Build.VERSION.SDK_INT + ")";
    }
}
