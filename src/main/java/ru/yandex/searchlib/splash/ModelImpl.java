package ru.yandex.searchlib.splash;

import ru.yandex.searchlib.SearchLibInternalCommon;

/** The bar when the library enables it, the widget when the app has widget components. */
class ModelImpl implements SplashModel {

    @Override
    public boolean hasBar() {
        return SearchLibInternalCommon.isBarEnabled();
    }

    @Override
    public boolean hasWidget() {
        return !SearchLibInternalCommon.getWidgetComponents().isEmpty();
    }
}
