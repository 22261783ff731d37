package i6;

import android.graphics.drawable.Drawable;

import u6.b_2;

/** Stand-in for the suggest SDK's suggest icon provider (R8 name i6.f): a row's icon, or null for none. */
public interface f_2 {
    Drawable c(b_2 suggest);
}
