package ru.yandex.searchlib.deeplinking;

import android.net.Uri;

import ru.yandex.searchlib.stat.MetricaLogger;
import ru.yandex.searchlib.stat.ParamsBuilder;
import ru.yandex.searchlib.stat.SearchUiStat;

public class NavigationDeepLinkHandler$NavigationApplicationLaunchListener extends LaunchStrategies$ApplicationLaunchListener {
    public final SearchUiStat searchStat;
    public final String query;
    public final Uri url;

    public NavigationDeepLinkHandler$NavigationApplicationLaunchListener(String initiator, SearchUiStat searchUiStat, String urlDecorated, String query, Uri url) {
        super(searchUiStat, initiator, "navigation", "url", urlDecorated);
        this.searchStat = searchUiStat;
        this.query = query;
        this.url = url;
    }

    /**
     * The base class records its launch first. Then a separate searchlib_navigate_to_url event
     * adds kind, query and url. query may be null when the link had no query parameter.
     */
    @Override
    public void a(String packageName) {
        super.a(packageName);
        ParamsBuilder params = this.searchStat.a(2);
        String kind = MetricaLogger.b(this.e);
        params.a.put("kind", kind);
        params.a.put("query", this.query);
        params.a.put("url", this.url);
        this.searchStat.a.a("searchlib_navigate_to_url", params);
    }
}
