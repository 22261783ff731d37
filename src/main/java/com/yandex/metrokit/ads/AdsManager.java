/*
 * Declares the entry point for ad data. Callers register Listener objects, start or cancel an
 * update, and read the feed, scheme and showcase sessions. A route-list session is built from a
 * given list of routes.
 */
package com.yandex.metrokit.ads;

import com.yandex.metrokit.ads.features.AdsFeedSession;
import com.yandex.metrokit.ads.features.AdsRouteListSession;
import com.yandex.metrokit.ads.features.AdsSchemeSession;
import com.yandex.metrokit.ads.features.AdsShowcaseSession;
import com.yandex.metrokit.scheme.data.routing.Route;

import java.util.List;

public interface AdsManager {
    public interface Listener {
        public void onUpdate();
        /**
         * Receives the request id string of the update that failed.
         */
        public void onError(String requestId);
    };

    public void cancelUpdate();
    public void requestUpdate();
    public void addListener(Listener listener);
    public void removeListener(Listener listener);

    public AdsFeedSession getFeedSession();
    public AdsSchemeSession getSchemeSession();
    public AdsShowcaseSession getShowcaseSession();
    public AdsRouteListSession makeRoutesListSession(List<Route> route_list);
}
