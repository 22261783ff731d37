/*
 * Fills the options list and cancel fields of a LangChooserViewImpl from its root view and clears
 * them on unbind. A missing view, or one of the wrong type, makes the constructor fail.
 */
package ru.yandex.metro.preference.chooser.language.view;

import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.metro.R;

public final class LangChooserViewImpl_ViewBinding implements Unbinder {
  private LangChooserViewImpl target;

  @UiThread
  public LangChooserViewImpl_ViewBinding(LangChooserViewImpl target, View source) {
    this.target = target;

    target.optionsList = Utils.findRequiredViewAsType(source, R.id.options_list, "field 'optionsList'", RecyclerView.class);
    target.cancel = Utils.findRequiredView(source, R.id.cancel, "field 'cancel'");
  }

  @Override
  public void unbind() {
    LangChooserViewImpl target = this.target;
    // Nulling target makes a repeated unbind fail fast rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.optionsList = null;
    target.cancel = null;

    this.target = null;
  }
}
