/*
 * Wires SchemeAlert to its layout. The constructor looks up the title and description TextViews
 * and sets a debouncing listener on the dismiss view, and unbind clears the fields and removes
 * that listener.
 */
package ru.yandex.metro.alert;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.yandex.metro.R;

public class SchemeAlert_ViewBinding<T extends SchemeAlert> implements Unbinder {
    protected T target;

    private View dismissView;

    @UiThread
    public SchemeAlert_ViewBinding(T target, View source) {
        this.target = target;

        // Throws at bind time if either id is missing or its view is not a TextView.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.dismiss, "method 'onDismissClicked'");
        dismissView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDismissClicked();
            }
        });
    }

    @Override
    @CallSuper 
    public void unbind() {
        T target = this.target;
        // A second unbind throws because target is nulled at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.title = null;
        target.description = null;

        // The listener is removed so that the view stops calling the fragment after unbind.
        dismissView.setOnClickListener(null);
        dismissView = null;

        this.target = null;
    }
}
