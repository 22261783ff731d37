package ru.yandex.searchlib.search;

/** The search screen the library opens from the bar and widgets. */
public interface SearchUi {
    /** Opens the search screen, or goes straight to the search when the options say so. */
    void launchSearch(android.content.Context context, ru.yandex.common.clid.AppEntryPoint appEntryPoint, String clid,
                      android.os.Bundle options);
}
