/*
 * Base preference that, when bound inside a PreferenceScreen's dialog, inserts a toolbar above
 * that dialog's list. The toolbar is titled from the subclass's resource id and has a back
 * navigation listener. Subclasses supply the title id and the screen.
 */
package ru.yandex.metro.settings;

import android.app.Dialog;
import android.content.Context;
import android.preference.Preference;
import android.preference.PreferenceScreen;
import androidx.appcompat.widget.Toolbar;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.yandex.metro.R;

import unnamed.ToolbarBackClickListener;

/**
 * Обеспечивает внешний вид настроек
 */
public abstract class MetroPreference extends Preference {
    public MetroPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MetroPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MetroPreference(Context context) {
        super(context);
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);

        //add custom toolbar
        if (getPreferenceScreen() != null && getPreferenceScreen().getDialog() != null) {
            Dialog dialog = getPreferenceScreen().getDialog();
            if (dialog.findViewById(R.id.toolbar) == null && dialog.findViewById(android.R.id.list) != null &&
                    dialog.findViewById(android.R.id.list).getParent() != null && dialog
                    .findViewById(android.R.id.list).getParent() instanceof ViewGroup) {
                ViewGroup parent = (ViewGroup) dialog.findViewById(android.R.id.list).getParent();
                View toolbar = LayoutInflater.from(getContext()).inflate(R.layout.simple_toolbar, parent, false);
                // Index 0 places the toolbar before the list in its parent; inflating with
                // attachToRoot false takes the parent's layout params without adding the view
                // twice.
                parent.addView(toolbar, 0);
                // Ids of 0 or below leave the toolbar untitled.
                if (getTitleResId() > 0) {
                    ((Toolbar) toolbar.findViewById(R.id.toolbar)).setTitle(getTitleResId());
                }
                ((Toolbar) toolbar.findViewById(R.id.toolbar)).setNavigationOnClickListener(new ToolbarBackClickListener(this));
            }
        }
    }

    public abstract int getTitleResId();

    public abstract PreferenceScreen getPreferenceScreen();
}
