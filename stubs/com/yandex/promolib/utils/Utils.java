package com.yandex.promolib.utils;

import android.os.Bundle;

import com.yandex.promolib.reports.YPLReport;

/** Stand-in for the maker's old promo library's helpers (not in the tree): a report read back from its extras; the API level check. */
public final class Utils {
    private Utils() {
    }

    public static YPLReport reportFromBundle(Bundle extras) {
        YPLReport report = new YPLReport();
        report.setCampaignID(extras.getString(YPLReport.YPL_REPORT_EXTRA_KEY_CAMPAIGN_ID, ""));
        report.setCampaignExposures(extras.getInt(YPLReport.YPL_REPORT_EXTRA_KEY_EXPOSURE_NUM, -1));
        report.setType(extras.getString(YPLReport.YPL_REPORT_EXTRA_KEY_TYPE, YPLReport.YPL_REPORT_TYPE_NONE));
        report.setPkg(extras.getString(YPLReport.YPL_REPORT_EXTRA_KEY_PKG, ""));
        report.setStartTime(extras.getLong(YPLReport.YPL_REPORT_EXTRA_KEY_START_TIME, 0));
        report.setFinishTime(extras.getLong(YPLReport.YPL_REPORT_EXTRA_KEY_FINISH_TIME, 0));
        return report;
    }

    /** Whether the device's API level is above the given one. */
    public static boolean apiStrictlyIsAchieved(int level) {
        return android.os.Build.VERSION.SDK_INT > level;
    }
}
