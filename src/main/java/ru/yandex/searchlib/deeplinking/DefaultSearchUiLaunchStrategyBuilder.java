package ru.yandex.searchlib.deeplinking;

import java.util.Collections;

public class DefaultSearchUiLaunchStrategyBuilder {
    /**
     * Adds hist=true to every URL it decorates.
     */
    public static final UrlDecorator HISTORY_DECORATOR = new UrlDecoratorFactory.UrlParamsDecoratorImpl(Collections.singletonMap("hist", "true"));
}
