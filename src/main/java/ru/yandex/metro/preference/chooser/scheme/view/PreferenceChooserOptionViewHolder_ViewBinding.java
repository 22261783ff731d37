/*
 * Connects an option row holder's title and check fields to the views with ids title and check
 * under the source view, and clears both on unbind.
 */
package ru.yandex.metro.preference.chooser.scheme.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.metro.R;

public class PreferenceChooserOptionViewHolder_ViewBinding<T extends PreferenceChooserOptionViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PreferenceChooserOptionViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Check is held as a plain View, so any view type is accepted here; only the presence of the
    // view is required.
    target.check = Utils.findRequiredView(source, R.id.check, "field 'check'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.check = null;

    this.target = null;
  }
}
