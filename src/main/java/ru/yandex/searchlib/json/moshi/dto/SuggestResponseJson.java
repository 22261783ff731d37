/*
 * Moshi data holder for a suggest response: a "suggests" array whose entries each carry query,
 * description and fact strings, any of which may be null.
 */
package ru.yandex.searchlib.json.moshi.dto;

import android.support.annotation.Nullable;

import com.squareup.moshi.Json;

import java.util.List;

public class SuggestResponseJson {
    @Json(name = "suggests")
    @Nullable
    public List<SuggestJson> Suggests;

    public static class SuggestJson {
        @Json(name = "query")
        @Nullable
        public String Query;
        @Json(name = "description")
        @Nullable
        public String Description;
        @Json(name = "fact")
        @Nullable
        public String Fact;
    }
}
