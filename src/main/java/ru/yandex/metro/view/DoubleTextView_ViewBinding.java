/*
 * ButterKnife binding that assigns DoubleTextView's two TextView fields by id from the source view
 * and nulls them again on unbind.
 */
package ru.yandex.metro.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.metro.R;

public class DoubleTextView_ViewBinding<T extends DoubleTextView> implements Unbinder {
    /**
     * Null after unbind, which marks the binding as released.
     */
    protected T target;

    @UiThread
    public DoubleTextView_ViewBinding(final T target, final View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view is not a TextView, and
        // it names the field in its message.
        target.primary = Utils.findRequiredViewAsType(source, R.id.primary_text, "field 'primary'", TextView.class);
        target.secondary = Utils.findRequiredViewAsType(source, R.id.secondary_text, "field 'secondary'",TextView.class);
    }


    @Override
    @CallSuper
    public void unbind() {
        final T target = this.target;
        // A second unbind throws, because target is cleared at the end of the first.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");

        target.primary = null;
        target.secondary = null;

        this.target = null;
    }
}
