package ru.yandex.searchlib.search;

/** A search screen with its own settings, which the settings screens then offer. */
public interface ConfigurableSearchUi extends SearchUi {
}
