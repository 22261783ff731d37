package unnamed;

import android.view.View;
import android.widget.EdgeEffect;

import java.lang.reflect.Field;

/** Tints the edge glows that a scrolling view shows at its ends with the given colour. */
public final class ViewThemer {
    private ViewThemer() {
    }

    public static void apply(View view, int color) {
        for (Class<?> type = view.getClass(); type != null && type != View.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (field.getType() != EdgeEffect.class) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    EdgeEffect edge = (EdgeEffect) field.get(view);
                    if (edge != null) {
                        edge.setColor(color);
                    }
                } catch (ReflectiveOperationException | RuntimeException ignored) {
                    // a platform that hides the field keeps its own glow colour
                }
            }
        }
    }
}
