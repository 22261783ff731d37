package ru.yandex.common.clid;

/** How a clid manager behaves where applications differ; the default one is what this library does. */
public interface ClidManagerBehavior {
}
