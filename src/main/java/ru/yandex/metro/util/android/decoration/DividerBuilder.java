/*
 * Builds a vertical DividerItemDecoration. with() starts a builder for a context, drawable() may
 * set a drawable resource, and build() applies that drawable only when one was set.
 */
package ru.yandex.metro.util.android.decoration;

import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Builds a list's divider between rows from a drawable.
 */
public final class DividerBuilder {

    @NonNull
    private final Context context;
    /**
     * 0 means unset; real resource ids are never 0, so build then keeps the decoration's default
     * divider.
     */
    @DrawableRes
    private int drawable;

    private DividerBuilder(@NonNull Context context) {
        this.context = context;
    }

    @NonNull
    public static DividerBuilder with(@NonNull Context context) {
        return new DividerBuilder(context);
    }

    @NonNull
    public DividerBuilder drawable(@DrawableRes int drawable) {
        this.drawable = drawable;
        return this;
    }

    @NonNull
    public RecyclerView.ItemDecoration build() {
        // VERTICAL places a divider below each row of a vertically laid out list.
        DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        if (drawable != 0) {
            decoration.setDrawable(ContextCompat.getDrawable(context, drawable));
        }
        return decoration;
    }
}
