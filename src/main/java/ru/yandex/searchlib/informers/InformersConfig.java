package ru.yandex.searchlib.informers;

/** Which informers (weather, traffic, rates, ...) the application lets the library show. */
public interface InformersConfig {
    boolean isInformersEnabled();

    boolean isInformerEnabled(String informerId);
}
