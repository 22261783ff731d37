package lazies;

import kotlin.jvm.functions.Function0;
import ru.yandex.metro.common.domain.model.LocalizedString;
import ru.yandex.metro.event.domain.model.EventSource;

/**
 * Lazy values of wrapped native texts: kind 10 the plain text of a LocalizedString (its
 * non-localized value, else its map's default), kind 14 the title of an event source.
 */
public final class IndexedInitializer implements Function0<Object> {
    private final int kind;
    private final Object owner;

    public IndexedInitializer(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 10:
                return text(((LocalizedString) owner).nativeValue);
            case 14:
                return text(((EventSource) owner).nativeSource.getTitle());
            default:
                throw new IllegalArgumentException("unknown kind " + kind);
        }
    }

    private static String text(com.yandex.metrokit.LocalizedString value) {
        if (value == null) {
            return null;
        }
        String plain = value.getNonlocalizedValue();
        return plain != null ? plain : value.getMap().getDefaultValue();
    }
}
