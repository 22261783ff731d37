/*
 * Assigns a PromoDetailsViewImp's view fields from a layout root and clears them again later.
 * ButterKnife.bind, called in that class's constructor, reaches this class through its name. The
 * constructor looks up each id under source and writes the result into the target's
 * package-visible field. Fields narrower than View also get a type check. unbind nulls every field
 * and then the target, and it can run only once.
 */
package ru.yandex.metro.promocode.card.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import com.google.android.material.appbar.AppBarLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.yandex.metro.R;

public class PromoDetailsViewImp_ViewBinding<T extends PromoDetailsViewImp> implements Unbinder {
  /**
   * Cleared by unbind, and then used as the "already cleared" flag.
   */
  protected T target;

  @UiThread
  public PromoDetailsViewImp_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has the wrong type; the quoted string names the field
    // in that error.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.promo_root, "field 'rootView'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.promoAppbar = Utils.findRequiredViewAsType(source, R.id.promo_appbar, "field 'promoAppbar'", AppBarLayout.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.promo_head, "field 'headView'", TextView.class);
    target.descView = Utils.findRequiredViewAsType(source, R.id.promo_desc, "field 'descView'", TextView.class);
    target.codeView = Utils.findRequiredViewAsType(source, R.id.promo_code, "field 'codeView'", TextView.class);
    // Fields typed as plain View use findRequiredView, which checks only that the view exists.
    target.termGroupView = Utils.findRequiredView(source, R.id.promo_term_group, "field 'termGroupView'");
    target.termHeaderView = Utils.findRequiredViewAsType(source, R.id.promo_term_head, "field 'termHeaderView'", TextView.class);
    target.termView = Utils.findRequiredViewAsType(source, R.id.promo_term, "field 'termView'", TextView.class);
    target.phoneButton = Utils.findRequiredViewAsType(source, R.id.promo_phone_action, "field 'phoneButton'", TextView.class);
    target.urlButton = Utils.findRequiredViewAsType(source, R.id.promo_url_action, "field 'urlButton'", TextView.class);
    target.deepButton = Utils.findRequiredViewAsType(source, R.id.promo_deep_action, "field 'deepButton'", TextView.class);
    target.showButton = Utils.findRequiredViewAsType(source, R.id.promo_show_action, "field 'showButton'", TextView.class);
    target.copyButton = Utils.findRequiredView(source, R.id.promo_copy_action, "field 'copyButton'");
    target.picImage = Utils.findRequiredViewAsType(source, R.id.promo_pic, "field 'picImage'", AppCompatImageView.class);
    target.picLogo = Utils.findRequiredViewAsType(source, R.id.promo_logo, "field 'picLogo'", AppCompatImageView.class);
    target.informGroup = Utils.findRequiredView(source, R.id.promo_code_inform_group, "field 'informGroup'");
    target.showGroup = Utils.findRequiredView(source, R.id.promo_code_show_group, "field 'showGroup'");
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, any PromoDetailsViewImp method that reads these fields would throw, so unbind
    // only once that view is no longer in use.
    target.rootView = null;
    target.toolbar = null;
    target.promoAppbar = null;
    target.headView = null;
    target.descView = null;
    target.codeView = null;
    target.termGroupView = null;
    target.termHeaderView = null;
    target.termView = null;
    target.phoneButton = null;
    target.urlButton = null;
    target.deepButton = null;
    target.showButton = null;
    target.copyButton = null;
    target.picImage = null;
    target.picLogo = null;
    target.informGroup = null;
    target.showGroup = null;

    // Cleared last, so the guard above fires only after every field is already null.
    this.target = null;
  }
}
