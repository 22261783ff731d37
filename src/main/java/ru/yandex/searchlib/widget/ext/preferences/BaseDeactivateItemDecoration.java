/*
 * Dims RecyclerView rows that come before a given adapter position. The two alpha levels are read
 * once from dimension resources in the constructor; on each draw every attached child gets the
 * active alpha when its adapter position is at or after firstActivePosition, otherwise the
 * inactive one.
 */
package ru.yandex.searchlib.widget.ext.preferences;

import android.content.Context;
import android.graphics.Canvas;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ru.yandex.searchlib.widget.ext.R;

public abstract class BaseDeactivateItemDecoration extends RecyclerView.ItemDecoration {

    public final float alphaActive;
    public final float alphaInactive;
    /**
     * Public and mutable; a new value takes effect on the next onDraw.
     */
    public int firstActivePosition;

    public BaseDeactivateItemDecoration(final Context context, int firstActivePosition) {
        final TypedValue alphaInactiveTypedValue = new TypedValue();
        context.getResources().getValue(
                R.dimen.searchlib_config_line_preference_alpha_inactive,
                alphaInactiveTypedValue,
                true
        );
        // getValue with resolveRefs true follows resource references to the float stored in the
        // dimen.
        alphaInactive = alphaInactiveTypedValue.getFloat();

        final TypedValue alphaActiveTypedValue = new TypedValue();
        context.getResources().getValue(
                R.dimen.searchlib_config_line_preference_alpha_active,
                alphaActiveTypedValue,
                true
        );
        alphaActive = alphaActiveTypedValue.getFloat();

        this.firstActivePosition = firstActivePosition;
    }

    @Override
    public void onDraw(final Canvas c, final RecyclerView parent, final RecyclerView.State state) {
        super.onDraw(c, parent, state);

        for (int i = 0, count = parent.getChildCount(); i < count; i++) {
            final View child = parent.getChildAt(i);
            // A child being removed or not yet bound reports NO_POSITION (-1), which falls below
            // any non-negative boundary and is drawn inactive.
            child.setAlpha(parent.getChildAdapterPosition(child) >= firstActivePosition ?
                    alphaActive : alphaInactive);
        }
    }
}
