// Stand-in for the maker's map SDK (not available): a map object with a name and its metadata
// items. In an archive each item is written with its class name.
package com.yandex.mapkit;

import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps only a name and its metadata, while the map SDK's GeoObject also carries geometry, a
 * description text and a bounding box.
 */
public class GeoObject implements Serializable {
    private String name;
    private final MetadataContainer metadataContainer = new MetadataContainer();

    public GeoObject() {
    }

    public GeoObject(String name, List<BaseMetadata> metadata) {
        this.name = name;
        metadataContainer.items.addAll(metadata);
    }

    public String getName() {
        return name;
    }

    public MetadataContainer getMetadataContainer() {
        return metadataContainer;
    }

    @Override
    public void serialize(Archive archive) {
        name = archive.add(name, true);
        List<BaseMetadata> items = metadataContainer.items;
        int count = archive.add(items.size());
        for (int i = 0; i < count; i++) {
            String type = archive.add(archive.isReader() ? null : items.get(i).getClass().getName(), false);
            try {
                Serializable item = archive.isReader()
                        ? (Serializable) Class.forName(type).getDeclaredConstructor().newInstance()
                        : (Serializable) items.get(i);
                item.serialize(archive);
                if (archive.isReader()) {
                    items.add((BaseMetadata) item);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot read metadata " + type, e);
            }
        }
    }

    /** The metadata items of a GeoObject, one a class. */
    public static final class MetadataContainer {
        private final List<BaseMetadata> items = new ArrayList<>();

        public <T> T getItem(Class<T> type) {
            for (BaseMetadata item : items) {
                if (type.isInstance(item)) {
                    return type.cast(item);
                }
            }
            return null;
        }
    }
}
