/*
 * Supplies the current region and a way to refresh it.
 */
package ru.yandex.searchlib.region;

public interface RegionProvider {
    Region getRegion();

    void refresh();
}
