/*
 * History item for an app, adding package name, activity name and label to the inherited title and
 * URL.
 */
package ru.yandex.searchlib.json.jackson.dto.history;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ApplicationSearchItemJson extends SearchItemJson {

    @JsonProperty("packageName")
    public String PackageName;

    @JsonProperty("activityName")
    public String ActivityName;

    @JsonProperty("appLabel")
    public String AppLabel;

    /**
     * The no-argument constructor lets Jackson create the object before it fills the public fields
     * from JSON.
     */
    public ApplicationSearchItemJson() {
        super(); // Jackson
    }

    /**
     * Used when building an item in code: title and URL go to the base class, and the three app
     * fields are assigned directly.
     */
    public ApplicationSearchItemJson(final String title, final String url, final String packageName,
                                     final String activityName, final String appLabel) {
        super(title, url);
        this.PackageName = packageName;
        this.ActivityName = activityName;
        this.AppLabel = appLabel;
    }
}
