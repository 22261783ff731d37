/*
 * Connects the views of a WalletDelegate.ViewHolder to its fields, including the refill control,
 * and releases them on unbind. Every id must exist in the inflated row, or the constructor fails.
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

public class WalletDelegate$ViewHolder_ViewBinding<T extends WalletDelegate.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public WalletDelegate$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ticketName = Utils.findRequiredViewAsType(source, R.id.ticket_name, "field 'ticketName'", TextView.class);
    target.ticketIcon = Utils.findRequiredViewAsType(source, R.id.ticket_icon, "field 'ticketIcon'", ImageView.class);
    target.mainInfo = Utils.findRequiredViewAsType(source, R.id.main_info, "field 'mainInfo'", TextView.class);
    target.secondaryInfo = Utils.findRequiredViewAsType(source, R.id.secondary_info, "field 'secondaryInfo'", TextView.class);
    // refill is bound as a plain View because only its click listener is used.
    target.refill = Utils.findRequiredView(source, R.id.refill, "field 'refill'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently, since the first one leaves this.target
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ticketName = null;
    target.ticketIcon = null;
    target.mainInfo = null;
    target.secondaryInfo = null;
    target.refill = null;

    this.target = null;
  }
}
