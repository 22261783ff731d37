package ru.yandex.searchlib.informers;

/** Which informers a consumer (the bar, a widget) shows. */
public interface InformersSettings {
    boolean isInformerEnabled(String informerId);
}
