/*
 * A mutable record of one promo report: campaign ID, exposure count, report type, package, and
 * start and finish times. toMap passes the record and a report URL to ReportMap. Fields that were
 * never set keep their defaults: exposures -1, empty strings for ID and package, zero for both
 * times, and type NONE.
 */
package com.yandex.promolib.reports;

import java.util.Map;

import unnamed.ReportMap;

public class YPLReport {
    private static final String TAG = YPLReport.class.getSimpleName();

    /**
     * Report type values stored in mType; a new report starts as NONE until setType is called.
     */
    public static final String YPL_REPORT_TYPE_NONE = "NONE";
    public static final String YPL_REPORT_TYPE_CLOSE = "CLOSE";
    public static final String YPL_REPORT_TYPE_CLICK = "CLICK";

    public static final String YPL_REPORT_EXTRA_KEY_CAMPAIGN_ID = "REPORT_CAMPAIGN_ID";
    public static final String YPL_REPORT_EXTRA_KEY_EXPOSURE_NUM = "REPORT_EXPOSURE_NUM";
    public static final String YPL_REPORT_EXTRA_KEY_TYPE = "REPORT_TYPE";
    public static final String YPL_REPORT_EXTRA_KEY_PKG = "REPORT_PKG";
    public static final String YPL_REPORT_EXTRA_KEY_START_TIME = "REPORT_START_TIME";
    public static final String YPL_REPORT_EXTRA_KEY_FINISH_TIME = "REPORT_FINISH_TIME";
    public static final String YPL_REPORT_EXTRA_KEY_ACTION = "REPORT_ACTION";
    public static final String YPL_REPORT_EXTRA_KEY_REPORT_URL = "REPORT_URL";

    /**
     * The three action codes are distinct powers of two: 1, 2 and 4.
     */
    public static final int YPL_REPORT_ACTION_DB = 1;
    public static final int YPL_REPORT_ACTION_SEND = 2;
    public static final int YPL_REPORT_ACTION_SEND_ALL = 4;

    /**
     * The default of -1 keeps an unset exposure count apart from a real count of zero.
     */
    private int mCampaignExposures = -1;
    private String mCampaignID = "";
    private long mFinishTime = 0;
    private String mPkg = "";
    private long mStartTime = 0;
    private String mType = YPL_REPORT_TYPE_NONE;

    /**
     * Each call builds a new ReportMap over this report and the given URL, returned as a raw Map.
     */
    public Map toMap(String reportUrl) {
    	return new ReportMap(this, reportUrl);
    }

    public int getCampaignExposures() {
        return this.mCampaignExposures;
    }

    public String getCampaignID() {
        return this.mCampaignID;
    }

    public long getFinishTime() {
        return this.mFinishTime;
    }

    public String getPkg() {
        return this.mPkg;
    }

    public long getStartTime() {
        return this.mStartTime;
    }

    public String getType() {
        return this.mType;
    }

    public void setCampaignExposures(final int campaignExposures) {
        this.mCampaignExposures = campaignExposures;
    }

    public void setCampaignID(final String campaignID) {
        this.mCampaignID = campaignID;
    }

    public void setFinishTime(final long finishTime) {
        this.mFinishTime = finishTime;
    }

    public void setPkg(final String pkg) {
        this.mPkg = pkg;
    }

    public void setStartTime(final long startTime) {
        this.mStartTime = startTime;
    }

    /**
     * No check is made here, so null or any string other than the three type constants is stored
     * as given.
     */
    public void setType(final String type) {
        this.mType = type;
    }

}
