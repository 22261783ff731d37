package ru.yandex.searchlib.deeplinking;

/** A deep link that takes query parameters, e.g. an informer's url and place. */
public interface ParametrizedDeepLinkBuilder {
    ParametrizedDeepLinkBuilder addParam(String param, String value);
}
