/*
 * A RegionProvider with no region: getRegion always returns null and refresh does nothing.
 */
package ru.yandex.searchlib.region;

public final class EmptyRegionProvider implements RegionProvider {
    @Override
    public final Region getRegion() {
        return null;
    }

    @Override
    public final void refresh() {
    }
}
