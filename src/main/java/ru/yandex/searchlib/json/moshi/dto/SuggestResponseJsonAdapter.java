/*
 * Reads a suggest response into a SuggestResponse by passing each entry through a small converter;
 * writing is not supported and throws UnsupportedOperationException.
 */
package ru.yandex.searchlib.json.moshi.dto;

import android.support.annotation.Nullable;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

import java.util.ArrayList;
import java.util.List;

import ru.yandex.searchlib.search.suggest.SuggestItem;
import ru.yandex.searchlib.search.suggest.SuggestResponse;

public class SuggestResponseJsonAdapter {
    @FromJson
    SuggestResponse fromJson(@Nullable SuggestResponseJson json) {
        SuggestResponse res = null;

        // A null body or a missing "suggests" array gives null instead of throwing.
        if (json != null && json.Suggests != null) {
            final List<SuggestItem> instantSuggestList = new ArrayList<>(json.Suggests.size());
            final SuggestJsonConverter suggestJsonAdapter = new SuggestJsonConverter();
            for (SuggestResponseJson.SuggestJson suggestItem : json.Suggests) {
                // Entries keep their order, and a null entry in the array becomes a null element
                // rather than being skipped.
                instantSuggestList.add(suggestJsonAdapter.toSuggestItem(suggestItem));
            }
            res = new SuggestResponse(instantSuggestList);
        }

        return res;
    }

    @ToJson
    String toJson(final SuggestResponse value) {
        throw new UnsupportedOperationException();
    }

    /**
     * Stateless converter, created anew for each response read; it copies the three strings
     * without checking that any is present.
     */
    private static class SuggestJsonConverter {

        @Nullable
        SuggestItem toSuggestItem(@Nullable SuggestResponseJson.SuggestJson json) {
            final SuggestItem item;
            if (json == null) {
                item = null;
            } else {
                item = new SuggestItem(json.Query, json.Description, json.Fact);
            }
            return item;
        }

    }

}
