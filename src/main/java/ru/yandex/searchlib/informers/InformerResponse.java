package ru.yandex.searchlib.informers;

/** One informer's part of the informers server's answer, fresh for {@link #getTtl()} ms. */
public interface InformerResponse {
    long getTtl();
}
