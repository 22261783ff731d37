package ru.yandex.searchlib.deeplinking;

import ru.yandex.common.clid.AppEntryPoint;

/**
 * The widget's deep links: the entry point that the widget's launch steps ask the clid for
 * ("widget", as YandexSearchEngine names it).
 */
public final class WidgetDeepLinkHandler {

    public static final AppEntryPoint ENTRY_POINT = new AppEntryPoint("widget", "default");

    private WidgetDeepLinkHandler() {
    }
}
