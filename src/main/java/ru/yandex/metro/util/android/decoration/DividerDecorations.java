/*
 * The Builder resolves each divider drawable from its context as soon as it is set, and build()
 * hands the three to a Decoration. The Decoration reserves gaps in getItemOffsets and paints the
 * drawables in onDraw. Both steps use the same height(), so each painted divider fills exactly the
 * gap reserved for it.
 */
package ru.yandex.metro.util.android.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list's dividers: one above the first row, one below the last, and one between the others,
 * each from its own drawable (none where it is not given).
 */
public final class DividerDecorations {

    private DividerDecorations() {
    }

    @NonNull
    public static Builder builder(@NonNull Context context) {
        return new Builder(context);
    }

    public static final class Builder {

        @NonNull
        private final Context context;
        @Nullable
        private Drawable first;
        @Nullable
        private Drawable last;
        @Nullable
        private Drawable middle;

        private Builder(@NonNull Context context) {
            this.context = context;
        }

        @NonNull
        public Builder firstDivider(@DrawableRes int drawable) {
            // Resolved at once with the builder's context; setting it again replaces the earlier
            // drawable.
            first = ContextCompat.getDrawable(context, drawable);
            return this;
        }

        @NonNull
        public Builder lastDivider(@DrawableRes int drawable) {
            last = ContextCompat.getDrawable(context, drawable);
            return this;
        }

        @NonNull
        public Builder middleDivider(@DrawableRes int drawable) {
            middle = ContextCompat.getDrawable(context, drawable);
            return this;
        }

        @NonNull
        public RecyclerView.ItemDecoration build() {
            // Passed as first, middle, last to match Decoration's constructor, which differs from
            // the setters' order.
            return new Decoration(first, middle, last);
        }
    }

    private static final class Decoration extends RecyclerView.ItemDecoration {

        @Nullable
        private final Drawable first;
        @Nullable
        private final Drawable middle;
        @Nullable
        private final Drawable last;

        Decoration(@Nullable Drawable first, @Nullable Drawable middle, @Nullable Drawable last) {
            this.first = first;
            this.middle = middle;
            this.last = last;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                   @NonNull RecyclerView.State state) {
            // A row being removed may give NO_POSITION (-1), which matches neither 0 nor, unless
            // the count is 0, the last position.
            int position = parent.getChildAdapterPosition(view);
            int count = state.getItemCount();
            // E.g. heights first 2, middle 1, last 3 over four rows: row 0 gets top 2 and bottom
            // 1, rows 1 and 2 bottom 1, row 3 bottom 3.
            outRect.top = position == 0 ? height(first) : 0;
            // A single row is both position 0 and count - 1, so it gets the first divider above
            // and the last below.
            outRect.bottom = position == count - 1 ? height(last) : height(middle);
        }

        @Override
        public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int count = state.getItemCount();
            // Only attached children are drawn, each divider placed in the gap reserved for it
            // just above the top or just below the bottom edge.
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                int position = parent.getChildAdapterPosition(child);
                if (position == 0) {
                    draw(canvas, first, parent, child.getTop() - height(first));
                }
                draw(canvas, position == count - 1 ? last : middle, parent, child.getBottom());
            }
        }

        private static int height(@Nullable Drawable drawable) {
            // getIntrinsicHeight is -1 for drawables without an intrinsic size, such as a plain
            // color; clamping to 0 keeps offsets and bounds from going negative.
            return drawable == null ? 0 : Math.max(drawable.getIntrinsicHeight(), 0);
        }

        private static void draw(@NonNull Canvas canvas, @Nullable Drawable drawable, @NonNull RecyclerView parent, int top) {
            if (drawable != null) {
                // Spans the list's width inside its horizontal padding; the height comes from the
                // same height() used for the offsets.
                drawable.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + height(drawable));
                drawable.draw(canvas);
            }
        }
    }
}
