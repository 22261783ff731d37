/*
 * Binds the four row fields of SocialTatDelegate.ViewHolder to views found by id and nulls them on
 * unbind. After that, the target is cleared and another unbind throws IllegalStateException.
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

public class SocialTatDelegate$ViewHolder_ViewBinding<T extends SocialTatDelegate.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SocialTatDelegate$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required and checked against the given class, so a row layout missing an id
    // fails here with the field named.
    target.ticketName = Utils.findRequiredViewAsType(source, R.id.ticket_name, "field 'ticketName'", TextView.class);
    target.ticketIcon = Utils.findRequiredViewAsType(source, R.id.ticket_icon, "field 'ticketIcon'", ImageView.class);
    target.mainInfo = Utils.findRequiredViewAsType(source, R.id.main_info, "field 'mainInfo'", TextView.class);
    target.secondaryInfo = Utils.findRequiredViewAsType(source, R.id.secondary_info, "field 'secondaryInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, because target was set to null by the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ticketName = null;
    target.ticketIcon = null;
    target.mainInfo = null;
    target.secondaryInfo = null;

    this.target = null;
  }
}
