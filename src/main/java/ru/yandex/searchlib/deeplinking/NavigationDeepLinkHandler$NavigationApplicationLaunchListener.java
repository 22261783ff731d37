/*
 * Launch listener for navigation URL deep links. After the base class handles a launch, it reports
 * a searchlib_navigate_to_url event carrying a kind derived from the source, the query and the
 * target URL. The query and URL are fixed when the listener is constructed.
 */
package ru.yandex.searchlib.deeplinking;

import android.net.Uri;

import ru.yandex.searchlib.stat.MetricaLogger;
import ru.yandex.searchlib.stat.ParamsBuilder;
import ru.yandex.searchlib.stat.SearchUiStat;

public class NavigationDeepLinkHandler$NavigationApplicationLaunchListener extends LaunchStrategies.ApplicationLaunchListener {
    public final SearchUiStat searchStat;
    public final String query;
    public final Uri url;

    public NavigationDeepLinkHandler$NavigationApplicationLaunchListener(String initiator, SearchUiStat searchUiStat, String urlDecorated, String query, Uri url) {
        super(searchUiStat, initiator, "navigation", "url");
        this.searchStat = searchUiStat;
        this.query = query;
        this.url = url;
    }

    @Override
    public void onLaunch(String packageName) {
        super.onLaunch(packageName);
        ParamsBuilder params = MetricaLogger.createParams(2);
        // source is a superclass field; MetricaLogger.toKind turns it into the reported kind
        // value.
        String kind = MetricaLogger.toKind(this.source);
        params.params.put("kind", kind);
        params.params.put("query", this.query);
        params.params.put("url", this.url);
        this.searchStat.logger.report("searchlib_navigate_to_url", params);
    }
}
