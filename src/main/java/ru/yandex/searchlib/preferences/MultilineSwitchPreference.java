/*
 * Switch preference whose title wraps onto at most two lines and then ends with an ellipsis. The
 * constructor disables the single-line title, and each bind reapplies the line settings to the
 * title view.
 */
package ru.yandex.searchlib.preferences;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.preference.SwitchPreferenceCompat;

import androidx.preference.PreferenceViewHolder;

import ru.yandex.searchlib.util.ViewUtils;

public class MultilineSwitchPreference extends SwitchPreferenceCompat {
    public MultilineSwitchPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLineTitle(false);
    }

    @Override
    public final void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // The cast assumes the bound layout has a TextView with the platform title id.
        TextView titleView = (TextView) ViewUtils.findView(holder.itemView, android.R.id.title);
        titleView.setSingleLine(false);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setMaxLines(2);
    }
}
