package ru.yandex.searchlib.widget.ext;

/** The arrangement of a widget's elements in lines; the renderer and updater read the expanding one. */
public interface WidgetElementsLayout {
}
