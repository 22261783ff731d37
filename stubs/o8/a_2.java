package o8;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Stand-in for the layout library's screen helper (R8 name o8.a_2, served by no registry): {@code a}
 * is the display's metrics, which the sign-in views multiply their dp sizes by.
 */
public final class a_2 {
    public static final DisplayMetrics a = Resources.getSystem().getDisplayMetrics();

    private a_2() {
    }
}
