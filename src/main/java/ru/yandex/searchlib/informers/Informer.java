package ru.yandex.searchlib.informers;

/** A card of the informers' response, known by its id. */
public interface Informer {
    String getId();
}
