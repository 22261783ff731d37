/*
 * Holds the title, icon, subtitle and container views of a preference line item and binds text and
 * an optional icon to them. The constructor looks each view up by id and checks it is present, so
 * the layout must contain all four.
 */
package ru.yandex.searchlib.widget.ext.preferences;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ru.yandex.searchlib.ui.ColoredCircleIconDrawable;
import ru.yandex.searchlib.util.ViewUtils;
import ru.yandex.searchlib.widget.ext.R;

public abstract class BaseListViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final ImageView iconView;
    public final TextView subtitleView;
    public final View containerView;

    public BaseListViewHolder(final View v) {
        super(v);
        final View title = v.findViewById(R.id.title);
        ViewUtils.checkNotNull(title);
        this.titleView = (TextView) title;
        final View icon = v.findViewById(R.id.icon);
        ViewUtils.checkNotNull(icon);
        this.iconView = (ImageView) icon;
        final View subtitle = v.findViewById(R.id.subtitle);
        ViewUtils.checkNotNull(subtitle);
        this.subtitleView = (TextView) subtitle;
        final View container = v.findViewById(R.id.container);
        ViewUtils.checkNotNull(container);
        this.containerView = container;
    }

    /**
     * A null icon or subtitle hides that view with GONE so it takes no space, and a non-null one
     * makes it visible again; both branches matter because recycled holders keep the visibility
     * set for their previous row.
     */
    public final void bindData(final ColoredCircleIconDrawable icon, final String title,
                               final String subtitle) {
        if (icon != null) {
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageDrawable(icon);
        } else {
            iconView.setVisibility(View.GONE);
        }
        titleView.setText(title);
        if (subtitle != null) {
            subtitleView.setVisibility(View.VISIBLE);
            subtitleView.setText(subtitle);
        } else {
            subtitleView.setVisibility(View.GONE);
        }
    }
}
