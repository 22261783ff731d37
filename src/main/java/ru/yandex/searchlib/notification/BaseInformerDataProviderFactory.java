package ru.yandex.searchlib.notification;

import android.content.Context;

import unnamed.InformerDataProvider;

/** The older bar's maker of an informers' data provider for a context, over one trend retriever. */
public abstract class BaseInformerDataProviderFactory {
    private final TrendRetriever trendRetriever;

    protected BaseInformerDataProviderFactory(TrendRetriever trendRetriever) {
        this.trendRetriever = trendRetriever;
    }

    public TrendRetriever getTrendRetriever() {
        return trendRetriever;
    }

    public abstract InformerDataProvider create(Context context);
}
