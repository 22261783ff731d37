/*
 * Wires the four ticket-row views of a UnityTimedDelegate.ViewHolder to its fields and clears them
 * again. The constructor looks each view up by id in the item view, and unbind nulls them so the
 * holder stops referencing those views.
 */
package ru.yandex.metro.nfc.view.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.metro.R;

public class UnityTimedDelegate$ViewHolder_ViewBinding<T extends UnityTimedDelegate.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public UnityTimedDelegate$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the layout or the view has another type.
    // The string names the field in that error.
    target.ticketName = Utils.findRequiredViewAsType(source, R.id.ticket_name, "field 'ticketName'", TextView.class);
    target.ticketIcon = Utils.findRequiredViewAsType(source, R.id.ticket_icon, "field 'ticketIcon'", ImageView.class);
    target.mainInfo = Utils.findRequiredViewAsType(source, R.id.main_info, "field 'mainInfo'", TextView.class);
    target.secondaryInfo = Utils.findRequiredViewAsType(source, R.id.secondary_info, "field 'secondaryInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ticketName = null;
    target.ticketIcon = null;
    target.mainInfo = null;
    target.secondaryInfo = null;

    this.target = null;
  }
}
