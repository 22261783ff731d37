/*
 * Moshi data object for an application search history item. It adds a package name, an activity
 * name and an app label to the title and URL inherited from SearchItemJson, each under a
 * same-named JSON key and each allowed to be null.
 */
package ru.yandex.searchlib.json.moshi.dto.history;

import android.support.annotation.Nullable;

import com.squareup.moshi.Json;

public class ApplicationSearchItemJson extends SearchItemJson {
    @Json(name = "packageName")
    @Nullable
    public String PackageName;

    @Json(name = "activityName")
    @Nullable
    public String ActivityName;

    @Json(name = "appLabel")
    @Nullable
    public String AppLabel;

    /**
     * No-argument constructor that Moshi can use when it builds the object from JSON.
     */
    public ApplicationSearchItemJson() {
    }

    public ApplicationSearchItemJson(@Nullable String title,
                                     @Nullable String url,
                                     @Nullable String packageName,
                                     @Nullable String activityName,
                                     @Nullable String appLabel) {
        super(title, url);
        PackageName = packageName;
        ActivityName = activityName;
        AppLabel = appLabel;
    }
}
