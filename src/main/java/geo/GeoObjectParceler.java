package geo;

import com.yandex.mapkit.GeoObject;

/**
 * The parcel helper of the map SDK's geo objects that the older ad models write (MapKitAdMetricsInfo):
 * one shared instance; its delegate is the native type whose archive form it writes.
 */
public final class GeoObjectParceler {
    public static final GeoObjectParceler INSTANCE = new GeoObjectParceler();

    public final Class<GeoObject> delegate = GeoObject.class;

    private GeoObjectParceler() {
    }
}
