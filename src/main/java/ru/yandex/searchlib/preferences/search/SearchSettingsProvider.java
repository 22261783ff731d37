/*
 * Gets and sets the two search toggles; the settings fragment requires its host activity to
 * implement this interface.
 */
package ru.yandex.searchlib.preferences.search;

public interface SearchSettingsProvider {
    boolean isSaveSearchHistoryEnabled();

    boolean isSearchForAppsEnabled();

    void setSaveSearchHistoryEnabled(boolean z);

    void setSearchForAppsEnabled(boolean z);
}
