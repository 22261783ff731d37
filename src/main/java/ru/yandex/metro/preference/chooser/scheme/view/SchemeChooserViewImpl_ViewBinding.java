/*
 * Connects the chooser view's optionsView field to the RecyclerView with id options_list under the
 * source view, and clears it on unbind.
 */
package ru.yandex.metro.preference.chooser.scheme.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.metro.R;

public class SchemeChooserViewImpl_ViewBinding<T extends SchemeChooserViewImpl> implements Unbinder {
  protected T target;

  @UiThread
  public SchemeChooserViewImpl_ViewBinding(T target, View source) {
    this.target = target;

    target.optionsView = Utils.findRequiredViewAsType(source, R.id.options_list, "field 'optionsView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbind sets target to null when it finishes, so calling it again throws instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.optionsView = null;

    this.target = null;
  }
}
