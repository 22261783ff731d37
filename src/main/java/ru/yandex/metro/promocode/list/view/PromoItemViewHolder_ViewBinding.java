/*
 * Assigns PromoItemViewHolder's seven view fields by id from a source view, and sets them back to
 * null on unbind. Each lookup requires the view to exist with the stated class and fails
 * otherwise. The target is cleared last, so each binding can be unbound only once.
 */
package ru.yandex.metro.promocode.list.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.metro.R;

public class PromoItemViewHolder_ViewBinding<T extends PromoItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PromoItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field description names the field in the error raised when the id is missing or
    // the view has another type.
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ImageView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.expiration = Utils.findRequiredViewAsType(source, R.id.expiration, "field 'expiration'", TextView.class);
    target.disclaimer = Utils.findRequiredViewAsType(source, R.id.disclaimer, "field 'disclaimer'", TextView.class);

    target.serviceName = Utils.findRequiredViewAsType(source, R.id.service_name, "field 'serviceName'", TextView.class);
    target.badgeNew = Utils.findRequiredViewAsType(source, R.id.badge_new, "field 'badgeNew'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind target is null, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cover = null;
    target.logo = null;
    target.title = null;
    target.expiration = null;
    target.disclaimer = null;

    target.serviceName = null;
    target.badgeNew = null;

    this.target = null;
  }
}
