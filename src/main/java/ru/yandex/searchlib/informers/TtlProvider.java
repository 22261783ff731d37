package ru.yandex.searchlib.informers;

/** Informer data that says how long (ms) it stays fresh. */
public interface TtlProvider {
    long getTtl();
}
