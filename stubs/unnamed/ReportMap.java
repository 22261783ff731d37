package unnamed;

import com.yandex.promolib.reports.YPLReport;

import java.util.HashMap;

/** Stand-in for the maker's old promo library (not in the tree): a report's fields by name, with the address it goes to. */
public final class ReportMap extends HashMap<String, Object> {
    public ReportMap(YPLReport report, String reportUrl) {
        put("url", reportUrl);
        put("campaign_id", report.getCampaignID());
        put("campaign_exposures", report.getCampaignExposures());
        put("pkg", report.getPkg());
        put("type", report.getType());
        put("start_time", report.getStartTime());
        put("finish_time", report.getFinishTime());
    }
}
