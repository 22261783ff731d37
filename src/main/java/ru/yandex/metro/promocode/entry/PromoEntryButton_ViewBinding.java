/*
 * Connects a PromoEntryButton's three view fields to the children found by id in a source view,
 * and clears them again. The constructor fills all three at once; unbind nulls them and works only
 * once per binding.
 */
package ru.yandex.metro.promocode.entry;

import android.support.annotation.UiThread;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import ru.yandex.metro.R;

public final class PromoEntryButton_ViewBinding implements Unbinder {
    private PromoEntryButton target;

    @UiThread
    public PromoEntryButton_ViewBinding(PromoEntryButton target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has another type; the field description goes
        // into the error message.
        target.fab = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.main_fab, "field 'fab'", FloatingActionButton.class);
        target.slidingText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.sliding_text, "field 'slidingText'", TextView.class);
        target.counter = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.counter, "field 'counter'", TextView.class);
    }

    @Override
    public void unbind() {
        PromoEntryButton target = this.target;
        // A second unbind throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fab = null;
        target.slidingText = null;
        target.counter = null;
    }
}
