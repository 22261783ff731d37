/*
 * Informers configuration that turns everything on: informers as a whole, and every informer
 * whatever id is asked about, report enabled.
 */
package ru.yandex.searchlib;

import ru.yandex.searchlib.informers.InformersConfig;

class YandexInformersConfig implements InformersConfig {

    public YandexInformersConfig() {}

    @Override
    public final boolean isInformersEnabled() {
        return true;
    }

    @Override
    public final boolean isInformerEnabled(final String informerId) {
        return true;
    }
}
