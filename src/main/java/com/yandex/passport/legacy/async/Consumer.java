package com.yandex.passport.legacy.async;

/**
 * Takes a value and returns nothing (ui/domik/common/DomikTextWatcher).
 */
public interface Consumer {
    void accept(Object value);
}
