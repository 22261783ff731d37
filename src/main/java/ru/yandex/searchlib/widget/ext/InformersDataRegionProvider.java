/*
 * Derives a region from informer data by taking the first map value that is Regional and reports a
 * non-null region. The outcome is cached after the first lookup.
 */
package ru.yandex.searchlib.widget.ext;

import java.util.Iterator;
import java.util.Map;

import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.informers.Regional;
import ru.yandex.searchlib.region.Region;
import ru.yandex.searchlib.region.RegionProvider;

public class InformersDataRegionProvider implements RegionProvider {

    public Region region = null;
    public boolean resolved;

    public final Map informers;

    public InformersDataRegionProvider(final Map informers) {
        this.informers = informers;
        resolved = false;
    }

    @Override
    public final void refresh() {
        SearchLibInternalCommon.getRegionProvider().refresh();
    }

    /**
     * Sets resolved even when no value yields a region, so a null result is cached too; refresh
     * only delegates to the shared provider and does not clear this cache.
     */
    @Override
    public final Region getRegion() {
        if (resolved) {
            return region;
        }
        final Iterator it = informers.entrySet().iterator();
        while (region == null && it.hasNext()) {
            final Object data = ((Map.Entry) it.next()).getValue();
            if (data instanceof Regional) {
                region = ((Regional) data).getRegion();
            }
        }
        resolved = true;
        return region;
    }
}
