package ru.yandex.searchlib.json.moshi.dto;

import android.support.annotation.Nullable;

import com.g.a.g_2;

import java.util.List;

/**
 * Navigation reply. The adapter requires only Query, and every list may be missing or empty.
 */
public class NavigationResponseJson {
    @g_2(a = "query")
    @Nullable
    public String Query;

    @g_2(a = "url")
    @Nullable
    public String Url;

    @g_2(a = "soft")
    @Nullable
    public List<SoftJson> Soft;

    @g_2(a = "general_soft")
    @Nullable
    public List<GeneralSoftGroupJson> GeneralSoftGroup;

    public static class SoftJson {
        @g_2(a = "id")
        @Nullable
        public String Id;
        @g_2(a = "name")
        @Nullable
        public String Name;
    }

    /**
     * Groups whose Titles are null or empty are dropped when read.
     */
    public static class GeneralSoftGroupJson {
        @g_2(a = "group")
        @Nullable
        public String Group;
        @g_2(a = "titles")
        @Nullable
        public List<String> Titles;
    }
}
