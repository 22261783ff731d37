package ru.yandex.searchlib;

/** Told when the informers have been updated. */
public interface UpdateListener {
    void onUpdate();
}
