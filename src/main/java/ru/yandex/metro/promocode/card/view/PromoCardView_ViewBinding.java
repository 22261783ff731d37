/*
 * Connects a PromoCardView to its layout by finding each bound view by id in a source view and
 * storing it in the matching field, then clears those fields on unbind. The constructor does the
 * lookups and unbind reverses them, and it can be called only once.
 */
package ru.yandex.metro.promocode.card.view;

import android.support.annotation.UiThread;
import com.google.android.material.appbar.AppBarLayout;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import ru.yandex.metro.R;

public final class PromoCardView_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a second unbind call is detected.
   */
  private PromoCardView target;

  @UiThread
  public PromoCardView_ViewBinding(PromoCardView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is missing or
    // the view has the wrong type. The plain findRequiredView calls only need the id to exist,
    // since those fields are typed View.
    target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.promoAppbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.appbar, "field 'promoAppbar'", AppBarLayout.class);
    target.root = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
    target.promoCodeRevealGroup = butterknife.internal.Utils.findRequiredView(source, R.id.promo_code_reveal_group, "field 'promoCodeRevealGroup'");
    target.promoCodeGroup = butterknife.internal.Utils.findRequiredView(source, R.id.promo_code_group, "field 'promoCodeGroup'");
    target.promoCodeValueGroup = butterknife.internal.Utils.findRequiredView(source, R.id.promo_code_value_group, "field 'promoCodeValueGroup'");
    target.logo = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.cover = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ImageView.class);
    target.title = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.description = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.showPromoCode = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.show_promo_code, "field 'showPromoCode'", TextView.class);
    target.promoCodeName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.promo_code_name, "field 'promoCodeName'", TextView.class);
    target.promoCodeValue = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.promo_code_value, "field 'promoCodeValue'", TextView.class);
    target.promoCodeCopy = butterknife.internal.Utils.findRequiredView(source, R.id.promo_code_copy, "field 'promoCodeCopy'");
    target.openApp = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.open_app, "field 'openApp'", TextView.class);
    target.phoneCall = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.phone_call, "field 'phoneCall'", TextView.class);
    target.openSite = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.open_site, "field 'openSite'", TextView.class);
    target.share = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", TextView.class);
    target.termsHeader = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.terms_header, "field 'termsHeader'", TextView.class);
    target.termsBody = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.terms_body, "field 'termsBody'", TextView.class);
    target.feedback = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.feedback, "field 'feedback'", TextView.class);
  }

  @Override
  public void unbind() {
    PromoCardView target = this.target;
    // A second call throws instead of quietly clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding keeps no hold on the
    // view object afterwards.
    this.target = null;

    // After this, the PromoCardView methods that use these views fail with a NullPointerException,
    // so unbind must come after the last use of the view.
    target.toolbar = null;
    target.promoAppbar = null;
    target.root = null;
    target.promoCodeRevealGroup = null;
    target.promoCodeGroup = null;
    target.promoCodeValueGroup = null;
    target.logo = null;
    target.cover = null;
    target.title = null;
    target.description = null;
    target.showPromoCode = null;
    target.promoCodeName = null;
    target.promoCodeValue = null;
    target.promoCodeCopy = null;
    target.openApp = null;
    target.phoneCall = null;
    target.openSite = null;
    target.share = null;
    target.termsHeader = null;
    target.termsBody = null;
    target.feedback = null;
  }
}
