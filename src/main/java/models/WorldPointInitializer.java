package models;

import kotlin.jvm.functions.Function0;
import ru.yandex.metro.common.domain.model.WorldPointByNative;

/** The lazy coordinates of a native world point: kind 0 x, 1 y. */
public final class WorldPointInitializer implements Function0<Object> {
    private final WorldPointByNative point;
    private final int kind;

    public WorldPointInitializer(WorldPointByNative point, int kind) {
        this.point = point;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return kind == 0 ? point.nativePoint.getX() : point.nativePoint.getY();
    }
}
