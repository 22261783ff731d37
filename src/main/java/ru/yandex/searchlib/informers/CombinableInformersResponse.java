package ru.yandex.searchlib.informers;

/** A response of the informers whose parts can be combined; the blob retrievers take the URLs to load from it. */
public interface CombinableInformersResponse {
}
