package ru.yandex.searchlib.informers;

/** The data of one informer (weather, traffic, rates, trend) as retrieved. */
public interface InformerData {
}
