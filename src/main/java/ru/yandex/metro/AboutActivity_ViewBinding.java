/*
 * Connects an AboutActivity to its layout. The constructor looks up three text views and stores
 * them in the activity's fields. It then finds five clickable views, keeps each one in a private
 * field, and gives each a debouncing listener that calls the matching activity method. unbind
 * undoes this: it clears the activity's fields, removes every listener and drops the stored views
 * and the target. unbind works once per binding, because a second call finds target null and
 * throws.
 */
package ru.yandex.metro;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AboutActivity_ViewBinding<T extends AboutActivity> implements Unbinder {
  /**
   * Cleared by unbind, and then used as the "already cleared" flag.
   */
  protected T target;

  /**
   * Each clickable view is kept only so that unbind can remove its listener later.
   */
  private View moreAppsView;

  private View mailToDevsView;

  private View licenseView;

  private View privacyPolicyView;

  private View metroIconView;

  @UiThread
  public AboutActivity_ViewBinding(final T target, View source) {
    this.target = target;

      // Throws if the id is absent from source or the view is not a TextView; the quoted string
      // names the field in that error.
      target.versionTextView = Utils.findRequiredViewAsType(source, R.id.version_name, "field 'versionTextView'", TextView.class);
      target.copyrightTextView = Utils.findRequiredViewAsType(source, R.id.copyright, "field 'copyrightTextView'", TextView.class);
      target.buildNumberView = Utils.findRequiredViewAsType(source, R.id.build_name, "field 'buildNumberView'", TextView.class);
      // The quoted string names the handler that needed the view and appears in the missing-view
      // error. The local variable view is reused for each of the five clickable views.
      View view = Utils.findRequiredView(source, R.id.more_apps, "method 'onMoreAppsClicked'");
      moreAppsView = view;
      // The debouncing listener collapses rapid repeat clicks, so a double tap reaches the
      // activity method once.
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
              target.onMoreAppsClicked();
          }
      });
      view = Utils.findRequiredView(source, R.id.mail_to_devs, "method 'onMailToDevsClicked'");
      mailToDevsView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
              target.onMailToDevsClicked();
          }
      });
      view = Utils.findRequiredView(source, R.id.license, "method 'onLicenseClicked'");
      licenseView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
              target.onLicenseClicked();
          }
      });
      view = Utils.findRequiredView(source, R.id.privacy_policy, "method 'onPrivacyPolicyClicked'");
      privacyPolicyView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
              target.onPrivacyPolicyClicked();
          }
      });
      view = Utils.findRequiredView(source, R.id.metro_icon, "method 'onMetroIconClicked'");
      metroIconView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
              target.onMetroIconClicked();
          }
      });
  }

    @CallSuper
    @Override
    public void unbind() {
     T target = this.target;
      // A repeat unbind lands here, because target was nulled on the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.versionTextView = null;
      target.copyrightTextView = null;
      target.buildNumberView = null;

      // Removing the listeners releases the anonymous classes that capture target, so the views no
      // longer keep the activity reachable.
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

      // Done last, so the guard above trips only after every field has been cleared.
      this.target = null;
  }
}
