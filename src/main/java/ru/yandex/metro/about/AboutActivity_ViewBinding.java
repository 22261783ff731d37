/*
 * Wires AboutActivity to its layout. The constructor looks up the three TextViews and sets
 * debouncing click listeners on five views, each calling the matching activity handler, and unbind
 * undoes all of it. Each click view is kept in a field only so that unbind can remove its
 * listener.
 */
package ru.yandex.metro.about;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.yandex.metro.R;

public class AboutActivity_ViewBinding<T extends AboutActivity> implements Unbinder {
    protected T target;

    private View moreAppsView;
    private View mailToDevsView;
    private View licenseView;
    private View privacyPolicyView;
    private View metroIconView;

    @UiThread
    public AboutActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is absent from the layout or its view is not a
        // TextView, so a bad layout edit fails here at bind time.
        target.versionTextView = Utils.findRequiredViewAsType(source, R.id.version_name, "field 'versionTextView'", TextView.class);
        target.copyrightTextView = Utils.findRequiredViewAsType(source, R.id.copyright, "field 'copyrightTextView'", TextView.class);
        target.buildNumberView = Utils.findRequiredViewAsType(source, R.id.build_name, "field 'buildNumberView'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.more_apps, "method 'onMoreAppsClicked'");
        moreAppsView = view;
        // A click on any debounced view is ignored until the main thread has run the task posted
        // by the previous click, so a fast double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMoreAppsClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.mail_to_devs, "method 'onMailToDevsClicked'");
        mailToDevsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMailToDevsClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.license, "method 'onLicenseClicked'");
        licenseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLicenseClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.privacy_policy, "method 'onPrivacyPolicyClicked'");
        privacyPolicyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPrivacyPolicyClicked();
            }
        });
        // Each tap that passes the debounce reaches onMetroIconClicked, which counts taps toward
        // the clipboard copy.
        view = Utils.findRequiredView(source, R.id.metro_icon, "method 'onMetroIconClicked'");
        metroIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMetroIconClicked();
            }
        });
    }

    @Override
    @CallSuper 
    public void unbind() {
        T target = this.target;
        // A second unbind throws because target is nulled at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.versionTextView = null;
        target.copyrightTextView = null;
        target.buildNumberView = null;

        // Listeners are removed before the view references are dropped, so the views stop calling
        // into the destroyed activity.
        moreAppsView.setOnClickListener(null);
        moreAppsView = null;
        mailToDevsView.setOnClickListener(null);
        mailToDevsView = null;
        licenseView.setOnClickListener(null);
        licenseView = null;
        privacyPolicyView.setOnClickListener(null);
        privacyPolicyView = null;
        metroIconView.setOnClickListener(null);
        metroIconView = null;

        this.target = null;
    }
}
