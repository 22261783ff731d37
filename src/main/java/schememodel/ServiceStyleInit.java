package schememodel;

import kotlin.jvm.functions.Function0;
import ru.yandex.metro.common.domain.model.Color;
import ru.yandex.metro.scheme.domain.model.SchemeImageResource;
import ru.yandex.metro.scheme.domain.model.ServiceStyle;

/**
 * The lazy parts of a native service style: kind 0 its colour as a Color (null when unset), 1 the
 * raw colour value, 2 its icon shape (null when absent).
 */
public final class ServiceStyleInit implements Function0<Object> {
    private final ServiceStyle style;
    private final int kind;

    public ServiceStyleInit(ServiceStyle style, int kind) {
        this.style = style;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        com.yandex.metrokit.scheme.data.ServiceStyle nativeStyle = style.nativeStyle;
        switch (kind) {
            case 0:
                return nativeStyle.getColor() == null ? null : new Color(nativeStyle.getColor());
            case 1:
                return nativeStyle.getColor();
            default:
                return nativeStyle.getOriginalIcon() == null ? null
                        : new SchemeImageResource(nativeStyle.getOriginalIcon());
        }
    }
}
