/*
 * Binds LaunchActivity's splash and logo views from a source view and clears them again on unbind.
 * The constructor throws if either id is missing from the layout or the view has the wrong type.
 */
package ru.yandex.metro;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LaunchActivity_ViewBinding<T extends LaunchActivity> implements Unbinder {
    protected T target;

    @UiThread
    public LaunchActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.spalsh = Utils.findRequiredViewAsType(source, R.id.splash, "field 'spalsh'", ViewGroup.class);
        target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    }

    @Override
    @CallSuper 
    public void unbind() {
        T target = this.target;
        // A second unbind throws, since target is nulled at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.spalsh = null;
        target.logo = null;

        this.target = null;
    }
}
