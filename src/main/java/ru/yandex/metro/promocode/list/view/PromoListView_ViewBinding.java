/*
 * Assigns PromoListView's promosView and toolbar by id from a source view, and sets both back to
 * null on unbind. Each lookup requires a view of the stated class.
 */
package ru.yandex.metro.promocode.list.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.metro.R;

public class PromoListView_ViewBinding<T extends PromoListView> implements Unbinder {
  protected T target;

  @UiThread
  public PromoListView_ViewBinding(T target, View source) {
    this.target = target;

    target.promosView = Utils.findRequiredViewAsType(source, R.id.promo_list, "field 'promosView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null after the first unbind, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.promosView = null;
    target.toolbar = null;

    // Clearing target last marks these bindings as released.
    this.target = null;
  }
}
