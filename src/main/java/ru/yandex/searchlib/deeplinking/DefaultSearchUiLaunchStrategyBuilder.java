package ru.yandex.searchlib.deeplinking;

import java.util.Collections;

public class DefaultSearchUiLaunchStrategyBuilder {
    /**
     * Adds hist=true to every URL it decorates.
     */
    /** Marks a search that the search app opens with a query already typed. */
    public static final UrlDecorator QUERY_URL_DECORATOR = new UrlDecoratorFactory.UrlParamsDecoratorImpl(Collections.singletonMap("query_source", "searchlib"));

    public static final UrlDecorator HISTORY_DECORATOR = new UrlDecoratorFactory.UrlParamsDecoratorImpl(Collections.singletonMap("hist", "true"));
}
