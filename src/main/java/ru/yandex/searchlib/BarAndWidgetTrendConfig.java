package ru.yandex.searchlib;

/** The trend switch that the bar and the widget share. */
public interface BarAndWidgetTrendConfig extends TrendConfig {
}
