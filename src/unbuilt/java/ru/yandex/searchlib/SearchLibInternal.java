package ru.yandex.searchlib;

import ru.yandex.searchlib.informers.InformersUpdater;

/**
 * A class provide access to different internal stuff of search library
 * for internal needs only
 */
public abstract class SearchLibInternal extends SearchLibInternalCommon {
    /**
     * Throws ClassCastException when the shared instance is not a SearchLibImpl.
     */
    public static InformersUpdater getInformersUpdater() {
        return ((SearchLibImpl) SearchLibCommon.getInstance()).informersUpdater;
    }
}
