/*
 * ButterKnife binding that looks up RouteButton's icon and three title views by id and assigns
 * them to its fields. On unbind it nulls them and forgets the target.
 */
package ru.yandex.metro.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.metro.R;

public class RouteButton_ViewBinding <T extends RouteButton> implements Unbinder {
    /**
     * Null after unbind, which marks the binding as cleared.
     */
    protected T target;

    @UiThread
    public RouteButton_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails if the id is absent or the view has another type, and the message
        // names the field.
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", AppCompatImageView.class);
        target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
        target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
        target.title3 = Utils.findRequiredViewAsType(source, R.id.title3, "field 'title3'",TextView.class);
    }


    @Override
    @CallSuper
    public void unbind() {
        final T target = this.target;
        // Unbind works once; a second call throws.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");

        target.icon = null;
        target.title1 = null;
        target.title2 = null;
        target.title3 = null;

        this.target = null;
    }
}
