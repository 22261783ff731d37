package ru.yandex.searchlib.util;

import Va.A_2;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import f.B_2;
import f.I_2;
import f.M_2;
import f.l_2;

import ru.yandex.searchlib.R;

public abstract class ToolbarHelper {

    /** Sets Toolbar with R.id.toolbar id to activity, make it support action bar
     *  and override back navigation with activity.finish() */
    public static void setUpToolbar(final l_2 activity) {
        View view = activity.findViewById(R.id.toolbar);
        ViewUtils.checkNotNull(view);
        Toolbar toolbar = (Toolbar) view;
        B_2 delegate = (B_2) activity.j();
        // The toolbar replaces the action bar only when the delegate's host is an Activity. The
        // home-as-up call and the click listener below run either way.
        if (delegate.k instanceof Activity) {
            delegate.z();
            A_2 actionBar = delegate.p;
            if (actionBar instanceof M_2) {
                // Fails fast when an action bar from the window decor is already installed.
                throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
            }
            delegate.q = null;
            if (actionBar != null) {
                actionBar.K();
            }
            delegate.p = null;
            Object host = delegate.k;
            I_2 toolbarActionBar = new I_2(toolbar,
                    host instanceof Activity ? ((Activity) host).getTitle() : delegate.r, delegate.n);
            delegate.p = toolbarActionBar;
            delegate.n.b = toolbarActionBar.g;
            toolbar.setBackInvokedCallbackEnabled(true);
            delegate.a();
        }
        activity.k().c0(true);

        // A navigation click finishes the activity rather than navigating up.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View v) {
                activity.finish();
            }
        });
    }
}
