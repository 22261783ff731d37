/*
 * Connects a category row holder's title field to the TextView with id title under the source
 * view, and detaches it again on unbind.
 */
package ru.yandex.metro.preference.chooser.scheme.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.metro.R;

public class PreferenceChooserCategoryViewHolder_ViewBinding<T extends PreferenceChooserCategoryViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PreferenceChooserCategoryViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Target is set to null at the end of unbind, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;

    this.target = null;
  }
}
