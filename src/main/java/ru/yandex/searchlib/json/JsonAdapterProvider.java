package ru.yandex.searchlib.json;

/** Gives the JSON adapter of one answer (the older generation's trend retriever asks it for the trend's). */
public interface JsonAdapterProvider<T> {
    JsonAdapter<T> getAdapter();
}
