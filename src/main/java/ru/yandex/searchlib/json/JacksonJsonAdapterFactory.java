/*
 * Supplies JSON adapters for informer responses, suggest responses, the library config, history
 * record lists and suggest items. Each getter builds a new converter and hands it to
 * JsonAdapters.create. The class is annotated @Keep so code shrinking does not remove or rename
 * it.
 */
package ru.yandex.searchlib.json;

import androidx.annotation.Keep;

import java.util.List;

import ru.yandex.searchlib.network.InformersDataResponse;
import ru.yandex.searchlib.search.HistoryRecord;

import ru.yandex.searchlib.config.SearchLibConfig;
import unnamed.SuggestItem;
import unnamed.JsonAdapters;
import unnamed.ConfigResponseConverter;
import unnamed.HistoryConverter;
import unnamed.InformersResponseConverter;
import unnamed.SearchItemConverter;
import unnamed.SuggestResponseConverter;
import unnamed.JsonAdapter;
import unnamed.JsonAdapterFactory;
import ru.yandex.searchlib.search.suggest.SuggestResponse;

/**
 * JsonAdapterFactory для Jackson
 */
@Keep
public class JacksonJsonAdapterFactory extends JsonAdapterFactory {

    @Override
    public JsonAdapter<InformersDataResponse> getInformersResponseAdapter() {
        return JsonAdapters.create(new InformersResponseConverter());
    }

    @Override
    public JsonAdapter<SuggestResponse> getSuggestResponseAdapter() {
        return JsonAdapters.create(new SuggestResponseConverter());
    }

    @Override
    public JsonAdapter<SearchLibConfig> getConfigResponseAdapter() {
        return JsonAdapters.create(new ConfigResponseConverter());
    }

    @Override
    public JsonAdapter<List<HistoryRecord>> getHistoryAdapter() {
        return JsonAdapters.create(new HistoryConverter());
    }

    @Override
    public <T extends SuggestItem> JsonAdapter<T> getSearchItemAdapter() {
        // T is chosen by the caller and only forwarded to SearchItemConverter. Nothing here checks
        // which SuggestItem subtype the JSON actually holds.
        return JsonAdapters.create(new SearchItemConverter<T>());
    }

}
