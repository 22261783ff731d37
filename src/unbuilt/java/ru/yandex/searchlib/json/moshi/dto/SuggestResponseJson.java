package ru.yandex.searchlib.json.moshi.dto;

import android.support.annotation.Nullable;

import com.g.a.g_2;

import java.util.List;

/**
 * Suggest reply. Each entry's three strings pass to SuggestItem unchecked, nulls included.
 */
public class SuggestResponseJson {
    @g_2(a = "suggests")
    @Nullable
    public List<SuggestJson> Suggests;

    public static class SuggestJson {
        @g_2(a = "query")
        @Nullable
        public String Query;
        @g_2(a = "description")
        @Nullable
        public String Description;
        @g_2(a = "fact")
        @Nullable
        public String Fact;
    }
}
