package ru.yandex.searchlib.json;

import ru.yandex.searchlib.informers.trend.TrendResponse;

public class JsonReaderTrendResponseJsonAdapterFactory extends BaseJsonReaderAdapterFactory<TrendResponse> {

    @Override
    public JsonAdapter<TrendResponse> createAdapter() {
        return new JsonReaderTrendResponseJsonAdapter();
    }
}
