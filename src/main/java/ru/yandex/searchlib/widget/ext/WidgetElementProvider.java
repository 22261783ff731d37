package ru.yandex.searchlib.widget.ext;

import java.util.Map;

import ru.yandex.searchlib.widget.ext.elements.WidgetElement;

/** The elements a widget can show, by id; the caller may take entries out of the map. */
public interface WidgetElementProvider {
    Map<String, WidgetElement> getElements();
}
