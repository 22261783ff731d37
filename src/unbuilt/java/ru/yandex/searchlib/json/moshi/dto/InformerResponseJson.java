package ru.yandex.searchlib.json.moshi.dto;

import android.support.annotation.Nullable;

import com.g.a.g_2;

import java.util.List;
import java.util.Map;

/**
 * Ttl maps ids to ttl values. The adapter needs both it and the card list, or it returns null.
 */
public class InformerResponseJson {
    @g_2(a = "cards")
    @Nullable
    public List<InformerJson> informers;

    @g_2(a = "id2ttl")
    @Nullable
    public Map<String, Long> Ttl;
}
