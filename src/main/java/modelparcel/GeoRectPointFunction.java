/*
 * Builds one point of a geo rect only when asked. Each call reads the wrapped native rect again
 * and wraps the chosen point in a new GeoPointByNative.
 */
package modelparcel;

import kotlin.jvm.functions.Function0;
import ru.yandex.metro.common.domain.model.GeoPointByNative;
import ru.yandex.metro.common.domain.model.GeoRectByNative;

/** The lazy corners of a native geo rect: kind 0 its center, 1 its delta. */
public final class GeoRectPointFunction implements Function0<Object> {
    private final GeoRectByNative rect;
    private final int kind;

    public GeoRectPointFunction(GeoRectByNative rect, int kind) {
        this.rect = rect;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        com.yandex.metrokit.GeoRect nativeRect = rect.nativeGeoRect;
        // Any kind other than 0 gives the delta, so an unexpected kind still returns a point
        // instead of failing.
        return new GeoPointByNative(kind == 0 ? nativeRect.getCenter() : nativeRect.getDelta());
    }
}
