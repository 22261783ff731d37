/*
 * Moshi data holder for a trend response: a list of query strings and a numeric "age"; the
 * constructor is used when writing a TrendResponse back to JSON.
 */
package ru.yandex.searchlib.json.moshi.dto;

import android.support.annotation.Nullable;

import com.squareup.moshi.Json;

import java.util.List;

public class TrendResponseJson {
    @Json(name = "queries")
    @Nullable
    public List<String> Queries;

    @Json(name = "age")
    public long Age;

    public TrendResponseJson(long age, @Nullable final List<String> queries) {
        Age = age;
        Queries = queries;
    }
}
