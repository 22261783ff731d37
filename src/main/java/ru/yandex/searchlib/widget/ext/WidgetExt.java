package ru.yandex.searchlib.widget.ext;

/** The library's resizable home-screen widget: lines of informers under a search line. */
public class WidgetExt extends BaseResizableWidgetExt {
}
