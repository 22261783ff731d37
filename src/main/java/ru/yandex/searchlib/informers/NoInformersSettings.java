package ru.yandex.searchlib.informers;

/**
 * This class is NULL Object pattern implementation
 */
public class NoInformersSettings implements InformersSettings {

    /**
     * Null object: every check reports disabled, so callers need no null tests.
     */
    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final boolean isInformerEnabled(String informerId) {
        return false;
    }

}
