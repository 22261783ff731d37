package ru.yandex.searchlib.informers.main;

/** Where the main informers come from, and which of them the application lets it ask for. */
public interface MainInformersSource {
    boolean isEnabled();

    boolean isInformerEnabled(String informerKey);
}
