package z5;

import android.content.Context;
import android.view.ContextThemeWrapper;

/**
 * Stand-in for the layout DSL's context helper (R8 name z5.a_2, served by no registry):
 * {@code S} is the context a view is made in, themed when a theme is given.
 */
public final class a_2 {
    private a_2() {
    }

    public static Context S(Context context, int theme) {
        return theme == 0 ? context : new ContextThemeWrapper(context, theme);
    }

    /** {@code S} under the name the logout sheet's view calls. */
    public static Context wrapContext(Context context, int theme) {
        return S(context, theme);
    }

    /** {@code S} under the name the roundabout's chunks call. */
    public static Context wrap(Context context, int theme) {
        return S(context, theme);
    }

    /** {@code S} under the name the roundabout's view factory calls. */
    public static Context wrapTheme(Context context, int theme) {
        return S(context, theme);
    }
}
