/*
 * Moshi data holder for a navigation response: the query and url strings, a "soft" list of id and
 * name pairs, and a "general_soft" list of groups each with a list of titles. All fields are
 * nullable; NavigationResponseJsonAdapter decides which absences are errors.
 */
package ru.yandex.searchlib.json.moshi.dto;

import android.support.annotation.Nullable;

import com.squareup.moshi.Json;

import java.util.List;

public class NavigationResponseJson {
    @Json(name = "query")
    @Nullable
    public String Query;

    @Json(name = "url")
    @Nullable
    public String Url;

    @Json(name = "soft")
    @Nullable
    public List<SoftJson> Soft;

    @Json(name = "general_soft")
    @Nullable
    public List<GeneralSoftGroupJson> GeneralSoftGroup;

    public static class SoftJson {
        @Json(name = "id")
        @Nullable
        public String Id;
        @Json(name = "name")
        @Nullable
        public String Name;
    }

    public static class GeneralSoftGroupJson {
        @Json(name = "group")
        @Nullable
        public String Group;
        @Json(name = "titles")
        @Nullable
        public List<String> Titles;
    }
}
