/*
 * Handles searchlib navigation deep links opened in LaunchActivity and chooses an action from the
 * first path segment. A "launch" link starts the intent stored in the args extras, then logs
 * navigation and launch statistics. A "url" link tries a YBroLaunchStep and then a UriHandlerStep,
 * and reports the first one that launches. Empty paths or unknown segments return false, while
 * both known actions return true even when the extras, the intent or every step fail.
 */
package ru.yandex.searchlib.deeplinking;

import ru.yandex.searchlib.LaunchActivity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.LinkedList;
import java.util.List;

import ru.yandex.searchlib.stat.SearchUiStat;

public class NavigationDeepLinkHandler implements DeepLinkHandler {
    public final SearchUiStat stat;

    public NavigationDeepLinkHandler(SearchUiStat stat) {
        this.stat = stat;
    }

    @Override
    public boolean handle(LaunchActivity context, Uri uri, Bundle args) {
        List<String> pathSegments = uri.getPathSegments();
        if (pathSegments == null || pathSegments.isEmpty()) {
            return false;
        }
        String firstSegment = pathSegments.get(0);
        int action = -1;
        // The hash is matched first and equals then confirms the exact segment; any other segment
        // keeps action -1 and reaches the default branch.
        switch (firstSegment.hashCode()) {
            case -1109843021:
                if (firstSegment.equals("launch")) {
                    action = 0;
                    break;
                }
                break;
            case 116079:
                if (firstSegment.equals("url")) {
                    action = 1;
                    break;
                }
                break;
        }
        switch (action) {
            case 0:
                // When args is null, control drops to the end of this case and the method still
                // returns true.
                if (args != null) {
                    Intent intent = (Intent) args.getParcelable("launch_intent");
                    if (intent == null) {
                        new StringBuilder("Unable to handle launch uri ").append(uri.toString()).append(" without launch intent");
                        break;
                    }
                    ComponentName name = intent.getComponent();
                    if (name == null) {
                        new StringBuilder("Unable to handle launch uri ").append(uri.toString()).append(" without component");
                        break;
                    }
                    intent.addFlags(270565376);
                    context.startActivity(intent);
                    String query = uri.getQueryParameter("query");
                    boolean generalSearch = args.getBoolean("general");
                    String[] packages = args.getStringArray("packages");
                    String initiator = uri.getQueryParameter("initiator");
                    // An empty or absent initiator is logged as "unknown"; the url case below does
                    // the same.
                    if (TextUtils.isEmpty(initiator)) {
                        initiator = "unknown";
                    }
                    // A missing packages extra becomes an empty array; the builder leaves that
                    // extra out when the collection is null or empty.
                    this.stat.logNavigateToApplication(initiator, query, name, packages == null ? new String[0] : packages, generalSearch);
                    this.stat.logLaunch(initiator, name.getPackageName(), "navigation", "main");
                    break;
                }
                new StringBuilder("Unable to handle launch uri ").append(uri.toString()).append(" without extras");
                break;
            case 1:
                String query2 = uri.getQueryParameter("query");
                String urlDecorated = uri.getQueryParameter("url");
                Uri url = Uri.parse(urlDecorated);
                String initiator2 = uri.getQueryParameter("initiator");
                if (TextUtils.isEmpty(initiator2)) {
                    initiator2 = "unknown";
                }
                NavigationDeepLinkHandler$NavigationApplicationLaunchListener applicationLaunchListener =
                        new NavigationDeepLinkHandler$NavigationApplicationLaunchListener(initiator2, this.stat, urlDecorated, query2, url);
                // Steps run in list order. The first that returns a package name is reported
                // through the listener and ends the loop. If none launches, nothing is logged, yet
                // true is still returned.
                List<LaunchStrategy.Step> stepList = new LinkedList<>();
                stepList.add(new LaunchStrategies.YBroLaunchStep(url));
                stepList.add(new LaunchStrategies.UriHandlerStep(url, UrlDecorator.IDENTITY));
                for (LaunchStrategy.Step next : stepList) {
                    String packageName = next.launch(context);
                    if (packageName != null) {
                        applicationLaunchListener.onLaunch(packageName);
                        break;
                    }
                }
                break;
            // An unrecognised first segment leaves the URI unhandled.
            default:
                new StringBuilder("Unable to handle uri ").append(uri.toString());
                return false;
        }
        return true;
    }
}
