package ru.yandex.searchlib.deeplinking;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Collection;

import ru.yandex.searchlib.LaunchActivity;

public class NavigationDeepLinkBuilder extends BaseDeepLinkBuilder {
    public static Uri.Builder createUri(String path, String query) {
        return new Uri.Builder().scheme("searchlib").authority("navigation").path(path).appendQueryParameter("query", query);
    }

    public final Intent launchIntent;
    public final Collection<String> packageNames;
    public final boolean generalSearch;
    public final Uri.Builder uriBuilder;

    public NavigationDeepLinkBuilder(Uri.Builder uriBuilder, Intent intent, Collection<String> packageNames, boolean generalSearch) {
        this.uriBuilder = uriBuilder;
        this.launchIntent = intent;
        this.packageNames = packageNames;
        this.generalSearch = generalSearch;
    }

    @Override
    public Intent createIntent(Context context) {
        Intent result = new Intent(context, LaunchActivity.class).setData(this.uriBuilder.build());
        if (this.launchIntent != null) {
            result.putExtra("launch_intent", this.launchIntent);
        }
        // Packages are stored only when there are some, so the handler sees null and substitutes
        // an empty array.
        if (!(this.packageNames == null || this.packageNames.isEmpty())) {
            result.putExtra("packages", this.packageNames.toArray(new String[this.packageNames.size()]));
        }
        result.putExtra("general", this.generalSearch);
        return result;
    }
}
