package ru.yandex.searchlib.widget.ext.compat;

/** The common base of the job and service action starters. */
public abstract class BaseWidgetActionStarter implements WidgetActionStarter {
}
