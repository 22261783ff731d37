package ru.yandex.common.startup;

import android.content.Context;
import android.os.Build;

import unnamed.CellInfo;
import unnamed.SearchLib;

/** The device as the older library's requests describe it: its maker, screen size and mobile cell (from the library's context). */
public final class StartupHelper {
    private StartupHelper() {
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static int getScreenWidth() {
        return SearchLib.getContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return SearchLib.getContext().getResources().getDisplayMetrics().heightPixels;
    }

    public static CellInfo getCellInfo() {
        Context context = SearchLib.getContext();
        return CellInfo.of(context);
    }
}
