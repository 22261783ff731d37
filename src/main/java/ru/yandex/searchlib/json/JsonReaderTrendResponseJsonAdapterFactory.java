package ru.yandex.searchlib.json;

import ru.yandex.searchlib.informers.trend.TrendResponse;

public class JsonReaderTrendResponseJsonAdapterFactory extends BaseJsonReaderAdapterFactory<TrendResponse> {

    @Override
    public TypedJsonAdapter<TrendResponse> createAdapter() {
        return new JsonReaderAdapterWrapper<>(new JsonReaderTrendResponseJsonAdapter());
    }
}
