package ru.yandex.searchlib.region;

/** A region that informers are shown for. */
public interface Region {
    int getId();

    String getTitle();
}
