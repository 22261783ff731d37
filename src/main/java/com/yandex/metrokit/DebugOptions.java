/*
 * Contract for debug settings: read and toggle tile highlighting, check validity, and register
 * listeners that are told when an API assertion fails.
 */
package com.yandex.metrokit;

public interface DebugOptions
{
    boolean isValid();
    boolean isIsTileHighlightingEnabled();
    void setTileHighlightingEnabled(boolean value);
    void addListener(Listener listener);
    void removeListener(Listener listener);
    public static interface Listener
    {
        void onApiAssertionFailed();
    }

}
