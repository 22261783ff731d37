/*
 * Assigns PinsBannerLayout's four child view fields by id from a source view, and sets them back
 * to null on unbind. Each lookup requires the view to exist with the stated class.
 */
package ru.yandex.metro.promocode.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.metro.R;

public class PinsBannerLayout_ViewBinding<T extends PinsBannerLayout> implements Unbinder {
  protected T target;

  @UiThread
  public PinsBannerLayout_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field description names the field in the error raised when the id is missing or
    // the view has another type.
    target.logoIcon = Utils.findRequiredViewAsType(source, R.id.logo_icon, "field 'logoIcon'", ImageView.class);
    target.contentIcon = Utils.findRequiredViewAsType(source, R.id.content_icon, "field 'contentIcon'", ImageView.class);
    target.closeIcon = Utils.findRequiredViewAsType(source, R.id.close_icon, "field 'closeIcon'", ImageView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.logoIcon = null;
    target.contentIcon = null;
    target.closeIcon = null;
    target.contentText = null;

    // Clearing target last marks these bindings as released.
    this.target = null;
  }
}
