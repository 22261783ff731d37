// Stand-in for the maker's map SDK (not available): a kind of metadata that a GeoObject carries.
package com.yandex.mapkit;

public interface BaseMetadata {
}
