/*
 * Converts trend JSON to and from TrendResponse, rejecting with JsonParseException a body that is
 * null or has no queries list.
 */
package ru.yandex.searchlib.json.moshi.dto;

import android.support.annotation.Nullable;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

import ru.yandex.searchlib.notification.TrendResponse;
import ru.yandex.searchlib.json.JsonParseException;
import ru.yandex.searchlib.util.CollectionUtils;

public class TrendResponseJsonAdapter {
    @FromJson
    @Nullable
    TrendResponse fromJson(@Nullable TrendResponseJson json) throws JsonParseException {
        TrendResponse res;
        if (json == null || json.Queries == null) {
            throw new JsonParseException("Trend response is null");
        }
        // The queries list goes through CollectionUtils.copyOf before being stored, and Age stays
        // 0 when its key is absent.
        res = new TrendResponse(json.Age, CollectionUtils.copyOf(json.Queries));
        return res;
    }

    @ToJson
    TrendResponseJson toJson(final TrendResponse value) {
        // Writing is the inverse of reading: age and the queries list go straight into a new
        // TrendResponseJson.
        return new TrendResponseJson(value.getAge(), value.getQueries());
    }
}
