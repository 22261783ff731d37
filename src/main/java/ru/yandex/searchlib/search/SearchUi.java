package ru.yandex.searchlib.search;

/** The search screen the library opens from the bar and widgets. */
public interface SearchUi {
}
