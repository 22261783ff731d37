/*
 * ButterKnife binding that assigns SwitchWithDescription's title, description and switch fields by
 * id from the source view and clears them on unbind.
 */
package ru.yandex.metro.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.metro.R;

public class SwitchWithDescription_ViewBinding<T extends SwitchWithDescription> implements Unbinder {
    /**
     * Cleared by unbind; null means the binding was already released.
     */
    protected T target;

    @UiThread
    public SwitchWithDescription_ViewBinding(final T target, final View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
        // Fails if main_switch is missing or is not a SwitchCompat, and the error names the field.
        target.mainSwitch = Utils.findRequiredViewAsType(source, R.id.main_switch, "field 'mainSwitch'", SwitchCompat.class);
    }


    @Override
    @CallSuper
    public void unbind() {
        final T target = this.target;
        // Guards against a second unbind.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");

        target.title = null;
        target.description = null;
        target.mainSwitch = null;

        this.target = null;
    }
}
