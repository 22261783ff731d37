package ru.yandex.searchlib.informers.main;

/** Makes the main informers' source for a retriever factory. */
public interface MainInformersSourceFactory {
}
