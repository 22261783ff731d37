package ru.yandex.searchlib.e;

/** A parsed server response. */
public interface Response {
}
