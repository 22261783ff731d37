/*
 * Binds TicketViewImpl's five view fields to views looked up by id under a source view, and
 * releases them again. Construction fills the fields on the UI thread. unbind nulls them and
 * forgets the target, so any later unbind fails.
 */
package ru.yandex.metro.nfc.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.metro.R;

public class TicketViewImpl_ViewBinding<T extends TicketViewImpl> implements Unbinder {
  protected T target;

  @UiThread
  public TicketViewImpl_ViewBinding(T target, View source) {
    this.target = target;

    // Required lookups: a missing id or a view of the wrong class makes construction fail, with
    // the field name in the message.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ViewGroup.class);
    target.tickets = Utils.findRequiredViewAsType(source, R.id.tickets, "field 'tickets'", RecyclerView.class);
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
    target.errorLarge = Utils.findRequiredView(source, R.id.error_large, "field 'errorLarge'");
    target.unsupported = Utils.findRequiredView(source, R.id.unsupported, "field 'unsupported'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran once, so a second call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.content = null;
    target.tickets = null;
    target.progress = null;
    target.errorLarge = null;
    target.unsupported = null;

    // Dropping the target here is what makes the guard above reject any later call.
    this.target = null;
  }
}
