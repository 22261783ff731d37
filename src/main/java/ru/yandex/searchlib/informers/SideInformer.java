package ru.yandex.searchlib.informers;

/** An informer that an application adds to the searchlib's own (weather, rates, traffic), by its id. */
public interface SideInformer {
}
