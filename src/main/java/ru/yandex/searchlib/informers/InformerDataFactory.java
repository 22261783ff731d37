package ru.yandex.searchlib.informers;

/** Makes an informer's data from its part of the informers server's answer. */
public interface InformerDataFactory {
    InformerData createData(InformerResponse response);
}
