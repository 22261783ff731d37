/*
 * Links the text and check views of a SchemeLangViewHolder to its fields by id and drops them on
 * unbind. The constructor throws if either view is missing or not of the expected type.
 */
package ru.yandex.metro.preference.chooser.language.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.metro.R;

public final class SchemeLangViewHolder_ViewBinding implements Unbinder {
  private SchemeLangViewHolder target;

  @UiThread
  public SchemeLangViewHolder_ViewBinding(SchemeLangViewHolder target, View source) {
    this.target = target;

    target.optionText = Utils.findRequiredViewAsType(source, R.id.option_text, "field 'optionText'", TextView.class);
    target.optionCheck = Utils.findRequiredViewAsType(source, R.id.option_check, "field 'optionCheck'", CompoundButton.class);
  }

  @Override
  public void unbind() {
    SchemeLangViewHolder target = this.target;
    // Only the first unbind succeeds. Afterwards target is null and any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.optionText = null;
    target.optionCheck = null;

    this.target = null;
  }
}
