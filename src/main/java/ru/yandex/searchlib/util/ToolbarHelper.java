package ru.yandex.searchlib.util;


import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import ru.yandex.searchlib.R;

public abstract class ToolbarHelper {

    /** Sets Toolbar with R.id.toolbar id to activity, make it support action bar
     *  and override back navigation with activity.finish() */
    public static void setUpToolbar(final AppCompatActivity activity) {
        View view = activity.findViewById(R.id.toolbar);
        ViewUtils.checkNotNull(view);
        Toolbar toolbar = (Toolbar) view;
        // The toolbar replaces the window's action bar.
        activity.getDelegate().setSupportActionBar(toolbar);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // A navigation click finishes the activity rather than navigating up.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View v) {
                activity.finish();
            }
        });
    }
}
