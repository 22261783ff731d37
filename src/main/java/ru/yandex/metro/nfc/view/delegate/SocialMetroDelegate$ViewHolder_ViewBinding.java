/*
 * Binds SocialMetroDelegate.ViewHolder's name, icon, main and secondary text fields to views by
 * id, and clears them again in unbind. A second unbind throws because the target is already gone.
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

public class SocialMetroDelegate$ViewHolder_ViewBinding<T extends SocialMetroDelegate.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SocialMetroDelegate$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Required, typed lookups: construction fails if the row lacks an id or holds a different view
    // class there.
    target.ticketName = Utils.findRequiredViewAsType(source, R.id.ticket_name, "field 'ticketName'", TextView.class);
    target.ticketIcon = Utils.findRequiredViewAsType(source, R.id.ticket_icon, "field 'ticketIcon'", ImageView.class);
    target.mainInfo = Utils.findRequiredViewAsType(source, R.id.main_info, "field 'mainInfo'", TextView.class);
    target.secondaryInfo = Utils.findRequiredViewAsType(source, R.id.secondary_info, "field 'secondaryInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target signals an earlier unbind, so this call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ticketName = null;
    target.ticketIcon = null;
    target.mainInfo = null;
    target.secondaryInfo = null;

    this.target = null;
  }
}
