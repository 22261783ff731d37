package unnamed;

import android.os.Bundle;

import io.appmetrica.analytics.AppMetrica;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the maker's old promo library's tracker (not in the tree): a client's report goes to AppMetrica's stand-in. */
public final class PromolibraryTracker {
    public void report(String uuid, Bundle report) {
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("uuid", uuid);
        for (String key : report.keySet()) {
            attributes.put(key, String.valueOf(report.get(key)));
        }
        AppMetrica.reportEvent("promolib_report", attributes);
    }
}
