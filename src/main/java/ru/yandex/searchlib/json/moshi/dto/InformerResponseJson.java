/*
 * Moshi data holder for the informers response: a "cards" array of InformerJson and an "id2ttl"
 * map from string keys to long TTL values.
 */
package ru.yandex.searchlib.json.moshi.dto;

import android.support.annotation.Nullable;

import com.squareup.moshi.Json;

import java.util.List;
import java.util.Map;

public class InformerResponseJson {
    @Json(name = "cards")
    @Nullable
    public List<InformerJson> informers;

    @Json(name = "id2ttl")
    @Nullable
    public Map<String, Long> Ttl;
}
