/*
 * Wires PushAlert to its layout. Title and description are looked up as TextViews, the action view
 * is stored as a Button and also gets a click listener, and the dismiss view only gets a listener.
 * unbind clears the fields and removes both listeners.
 */
package ru.yandex.metro.alert;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.yandex.metro.R;

public class PushAlert_ViewBinding<T extends PushAlert> implements Unbinder {
    protected T target;

    private View actionView;
    private View dismissView;

    @UiThread
    public PushAlert_ViewBinding(T target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.action, "field 'action' and method 'onActionClicked'");
        // castView throws if the view with this id is not a Button.
        target.action = Utils.castView(view, R.id.action, "field 'action'", Button.class);
        actionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onActionClicked();
            }
        });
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
        // Throws on a second call, since target is nulled at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.title = null;
        target.description = null;
        target.action = null;

        // Listeners are removed first, so the views stop calling the fragment before their
        // references are dropped.
        actionView.setOnClickListener(null);
        actionView = null;
        dismissView.setOnClickListener(null);
        dismissView = null;

        this.target = null;
    }
}
