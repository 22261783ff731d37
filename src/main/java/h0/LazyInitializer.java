/*
 * Builds, on demand, one value from a scheme-list model's native object: the constructor stores a
 * kind and an owner, and invoke casts the owner to the class that kind expects and wraps its
 * native data in the program's own types.
 */
package h0;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;
import ru.yandex.metro.common.domain.model.GeoPointByNative;
import ru.yandex.metro.scheme.domain.model.CountryGroupByNative;
import ru.yandex.metro.scheme.domain.model.Node;
import ru.yandex.metro.scheme.domain.model.SchemeImageResource;
import ru.yandex.metro.scheme.domain.model.SchemeListByNative;

/**
 * Lazy values of the scheme-list models: kind 23 a node's coordinate, 24 an image resource's id
 * (what it is loaded and compared by), 25 the country groups of a scheme list.
 */
public final class LazyInitializer implements Function0<Object> {
    private final int kind;
    /**
     * Its class must match the kind, or invoke throws ClassCastException.
     */
    private final Object owner;

    public LazyInitializer(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 23:
                return new GeoPointByNative(((Node) owner).nativeNode.getCoord());
            case 24:
                return ((SchemeImageResource) owner).nativeImage.getId();
            case 25: {
                // Each call builds a new list, one wrapper per native group; an empty native list
                // gives an empty list.
                List<CountryGroupByNative> groups = new ArrayList<>();
                for (com.yandex.metrokit.scheme_manager.CountryGroup group
                        : ((SchemeListByNative) owner).nativeList.getItems()) {
                    groups.add(new CountryGroupByNative(group));
                }
                return groups;
            }
            // Only kinds 23 to 25 work, and any other fails when invoked, not when constructed.
            default:
                throw new IllegalArgumentException("unknown kind " + kind);
        }
    }
}
