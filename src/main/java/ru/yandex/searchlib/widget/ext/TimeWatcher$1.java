package ru.yandex.searchlib.widget.ext;

// Marker type taken by the TimeWatcher constructor.
public abstract class TimeWatcher$1 {
}
