package ru.yandex.searchlib.network;

/** A parsed HTTP response. */
public interface Response {
}
