/*
 * Wires the fragment's views from its inflated layout. The constructor stores the install button
 * in the fragment field and gives the close view a debounced listener that calls onClose. unbind
 * reverses both steps and clears the target, so it can run only once per binding.
 */
package ru.yandex.metro.ads.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import ru.yandex.metro.R;

public class SearchShortcutAdvertFragment_ViewBinding<T extends SearchShortcutAdvertFragment> implements Unbinder {
    protected T target;

    private View closeView;

    @UiThread
    public SearchShortcutAdvertFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or is not a Button, so layout
        // mistakes show up at bind time.
        target.buttonInstall = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.buttonInstall, "field 'buttonInstall'", Button.class);

        View view;
        view = butterknife.internal.Utils.findRequiredView(source, R.id.close, "method 'onClose'");
        closeView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClose();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call throws instead of doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.buttonInstall = null;

        closeView.setOnClickListener(null);
        closeView = null;

        this.target = null;
    }
}
