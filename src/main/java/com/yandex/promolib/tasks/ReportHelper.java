/*
 * Sends one report to a ReportSender under the name "report", as the map that YPLReport.toMap
 * builds with the report URL. The Bundle overload first converts the bundle with
 * Utils.reportFromBundle, then delegates to the YPLReport overload.
 */
package com.yandex.promolib.tasks;

import android.os.Bundle;

import com.yandex.promolib.reports.YPLReport;
import com.yandex.promolib.utils.Utils;

import java.util.Map;

import unnamed.ReportSender;

public class ReportHelper {
    private static final String TAG = ReportHelper.class.getSimpleName();

    public static final void report(ReportSender reportSender, final String reportUrl, Bundle reportBundle) {
        ReportHelper.report(reportSender, reportUrl, Utils.reportFromBundle(reportBundle));
    }    
    
    public static final void report(ReportSender reportSender, final String reportUrl, YPLReport report) {
        Map map = report.toMap(reportUrl);
    	reportSender.send("report", map);
    }
}
