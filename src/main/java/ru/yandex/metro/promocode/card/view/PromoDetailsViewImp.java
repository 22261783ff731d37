/*
 * Shows one promo code card and turns its controls into Rx click streams. The constructor binds
 * the annotated view fields from the given root, so it must finish before any other method runs.
 * showPromoCode fills in the texts and hides each optional block whose data is incomplete. It also
 * loads the picture and logo with Glide and registers an app bar listener that recolors the
 * toolbar as it collapses. Each on...Clicked method returns an Observable of clicks. The show and
 * copy streams first apply a local UI effect (swapping groups, or a toast) and then pass the event
 * on.
 */
package ru.yandex.metro.promocode.card.view;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.PorterDuff;
import android.support.annotation.NonNull;
import com.google.android.material.appbar.AppBarLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.transitionseverywhere.TransitionManager;

import ru.yandex.metro.R;
import ru.yandex.metro.util.DeepLinkUtils;
import ru.yandex.metro.promocode.model.PromoCode;
import ru.yandex.metro.promocode.card.contract.PromoDetailsPresenter;
import ru.yandex.metro.promocode.card.contract.PromoDetailsView;

import rx.Observable;

public class PromoDetailsViewImp implements PromoDetailsView {

    private final PromoDetailsPresenter presenter;

    /**
     * Taken from the bound root; used for colors, Glide loads, the toast and the deep-link check.
     */
    private final Context context;

    @BindView(R.id.promo_root) ViewGroup rootView;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.promo_appbar) AppBarLayout promoAppbar;
    @BindView(R.id.promo_head) TextView headView;
    @BindView(R.id.promo_desc) TextView descView;
    @BindView(R.id.promo_code) TextView codeView;
    @BindView(R.id.promo_term_group) View termGroupView;
    @BindView(R.id.promo_term_head) TextView termHeaderView;
    @BindView(R.id.promo_term) TextView termView;
    @BindView(R.id.promo_phone_action) TextView phoneButton;
    @BindView(R.id.promo_url_action) TextView urlButton;
    @BindView(R.id.promo_deep_action) TextView deepButton;
    @BindView(R.id.promo_show_action) TextView showButton;
    @BindView(R.id.promo_copy_action) View copyButton;
    @BindView(R.id.promo_pic) AppCompatImageView picImage;
    @BindView(R.id.promo_logo) AppCompatImageView picLogo;
    @BindView(R.id.promo_code_inform_group) View informGroup;
    @BindView(R.id.promo_code_show_group) View showGroup;

    public PromoDetailsViewImp(@NonNull View view, @NonNull PromoDetailsPresenter presenter) {
        // Must run first, since every method reads the bound fields.
        ButterKnife.bind(this, view);
        context = view.getContext();
        this.presenter = presenter;
    }

    @Override
    public void showPromoCode(PromoCode promoCode) {
        setToolbarTitle(promoCode);

        // The term block appears only when both term and header are non-empty; TextUtils.isEmpty
        // also counts null as empty, so a missing header hides it.
        termGroupView.setVisibility(!TextUtils.isEmpty(promoCode.term)
                && !TextUtils.isEmpty(promoCode.termHeader)?View.VISIBLE: View.GONE);

        termView.setText(promoCode.term);
        termHeaderView.setText(promoCode.termHeader);

        toolbar.setNavigationIcon(R.drawable.ic_close_withe);

        headView.setText(promoCode.head);
        descView.setText(promoCode.description);

        codeView.setText(promoCode.code);

        // The phone action needs both a title and a number: a title with a null phone gives GONE.
        // The text is set even when the button is hidden.
        phoneButton.setVisibility(!TextUtils.isEmpty(promoCode.phoneTitle)
                && !TextUtils.isEmpty(promoCode.phone)?View.VISIBLE: View.GONE);
        phoneButton.setText(promoCode.phoneTitle);

        urlButton.setVisibility(!TextUtils.isEmpty(promoCode.url)
                && !TextUtils.isEmpty(promoCode.urlTitle)?View.VISIBLE: View.GONE);
        urlButton.setText(promoCode.urlTitle);

        // Besides a link and a title, the deep-link action also needs DeepLinkUtils.canOpen to
        // accept deepTarget.
        deepButton.setVisibility(!TextUtils.isEmpty(promoCode.deepLink)
                && !TextUtils.isEmpty(promoCode.deepTitle)
                && DeepLinkUtils.canOpen(context, promoCode.deepTarget)?View.VISIBLE: View.GONE);
        deepButton.setText(promoCode.deepTitle);

        // The show button has no visibility rule here, so it keeps whatever the layout gives it.
        showButton.setText(promoCode.showTitle);

        // centerCrop fills the image view and crops the overflow; dontAnimate skips Glide's
        // default fade-in.
        Glide.with(context)
                .load(promoCode.imageUrl)
                .centerCrop()
                .dontAnimate()
                .into(picImage);

        Glide.with(context)
                .load(promoCode.logoUrl)
                .centerCrop()
                .dontAnimate()
                .into(picLogo);

        // Resolved once per call and captured by the listener below, rather than looked up on
        // every scroll step.
        final int whiteColor = context.getResources().getColor(R.color.white100);
        final int greyColor = context.getResources().getColor(R.color.grey40);
        final int balckColor = context.getResources().getColor(R.color.black100);
        final int transparentColor = context.getResources().getColor(android.R.color.transparent);

        final ArgbEvaluator argbEvaluator = new ArgbEvaluator();

        // The listener forwards each offset, together with the precomputed colors, to
        // onAppBarOffsetChanged.
        promoAppbar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> onAppBarOffsetChanged(
                argbEvaluator,
                whiteColor,
                greyColor,
                transparentColor,
                balckColor,
                appBarLayout,
                verticalOffset));
    }

    // Fades the navigation icon and the title colors as the app bar collapses.
    void onAppBarOffsetChanged(ArgbEvaluator argbEvaluator,
                               int whiteColor,
                               int greyColor,
                               int transparentColor,
                               int balckColor,
                               AppBarLayout appBarLayout,
                               int verticalOffset) {
        // verticalOffset runs from 0 when expanded to minus the total scroll range when collapsed,
        // so the ratio goes from 0 to 1; for example, an offset of -150 with a range of 300 gives
        // 0.5.
        float _percent = Math.abs((float) verticalOffset / appBarLayout.getTotalScrollRange());

        // The icon goes from white at 0 to grey at 1, interpolated per ARGB channel in between.
        int color = (Integer) argbEvaluator.evaluate(_percent, whiteColor, greyColor);

        // SRC_ATOP tints only the icon's opaque pixels; the icon is the one set in showPromoCode.
        toolbar.getNavigationIcon()
                .setColorFilter(color, PorterDuff.Mode.SRC_ATOP);

        // The title starts transparent while the app bar is expanded and turns fully black once it
        // is collapsed.
        toolbar.setTitleTextColor((Integer) argbEvaluator.evaluate(
                _percent,
                transparentColor,
                balckColor));
    }

    private void setToolbarTitle(PromoCode promoCode) {
        // promoCode.brand must be non-null here, or this throws before anything else is shown.
        toolbar.setTitle(promoCode.brand.name);
    }

    @Override
    public Observable<Void> onShowClicked() {
        // RxView.clicks emits once per tap while subscribed; the group swap runs before
        // subscribers see the event.
        return com.jakewharton.rxbinding.view.RxView.clicks(showButton)
                .doOnNext(this::showInformGroup);
    }

    /**
     * beginDelayedTransition must come before the visibility changes so that the swap is animated.
     */
    void showInformGroup(Void v){
        TransitionManager.beginDelayedTransition(rootView);
        showGroup.setVisibility(View.GONE);
        informGroup.setVisibility(View.VISIBLE);
    }

    @Override
    public Observable<Void> onCopyClicked() {
        return com.jakewharton.rxbinding.view.RxView.clicks(copyButton)
                .doOnNext(this::showCopyToast);
    }

    /**
     * Only shows the confirmation toast; the event itself continues on to the subscriber.
     */
    void showCopyToast(Void v){
        Toast.makeText(context, R.string.view_promo_details_toast, Toast.LENGTH_LONG).show();
    }

    @Override
    public Observable<Void> onPhoneClicked() {
        return com.jakewharton.rxbinding.view.RxView.clicks(phoneButton);
    }

    @Override
    public Observable<Void> onUrlClicked() {
        return com.jakewharton.rxbinding.view.RxView.clicks(urlButton);
    }

    @Override
    public Observable<Void> onCloseClicked() {
        // Installs the navigation listener on subscribe and emits null once per tap. A second
        // subscription replaces the listener of the first.
        return Observable.<Void>create(s -> {
            toolbar.setNavigationOnClickListener(v -> s.onNext(null));
            // Clears the listener on unsubscribe, so the toolbar stops holding the subscriber.
            s.add(rx.subscriptions.Subscriptions.create(() -> toolbar.setNavigationOnClickListener(null)));
        });
    }

    @Override
    public Observable<Void> onDeepClicked() {
        return com.jakewharton.rxbinding.view.RxView.clicks(deepButton);
    }
}
