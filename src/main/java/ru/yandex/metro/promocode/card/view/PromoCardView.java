/*
 * Presents a promo card screen to its presenter by binding the layout's views and handing them out
 * as small wrapper elements, click streams and cover-loading event streams. The constructor shows
 * the reveal group and hides the promo code group, and showPromoCodeGroup later swaps the two. App
 * bar offset changes update a stored scroll fraction that fades the logo. Once applyColors is
 * called, the same fraction also blends the navigation icon tint and toolbar title color between a
 * begin and an end color. Images load through Glide with a disk cache of the fetched data.
 */
package ru.yandex.metro.promocode.card.view;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import com.google.android.material.appbar.AppBarLayout;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Optional;
import com.transitionseverywhere.TransitionManager;

import ru.yandex.metro.R;
import ru.yandex.metro.promocode.card.presenter.ImageElement;
import ru.yandex.metro.promocode.card.presenter.PromoCardScreen;
import ru.yandex.metro.promocode.card.presenter.TextElement;
import ru.yandex.metro.promocode.card.presenter.VisibleElement;
import ru.yandex.metro.util.android.image.RequestCallbacks;
import ru.yandex.metro.util.android.rx.ClickTransformers;

import rx.Observable;

public final class PromoCardView implements PromoCardScreen {

    @NonNull
    private final Context context;
    /**
     * Filled in by ButterKnife.bind in the constructor and set back to null by the binding's
     * unbind, so these views exist only between those two calls.
     */
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.appbar) AppBarLayout promoAppbar;
    @BindView(R.id.root) ViewGroup root;
    @BindView(R.id.promo_code_reveal_group) View promoCodeRevealGroup;
    @BindView(R.id.promo_code_group) View promoCodeGroup;
    @BindView(R.id.promo_code_value_group) View promoCodeValueGroup;
    @BindView(R.id.logo) ImageView logo;
    @BindView(R.id.cover) ImageView cover;
    @BindView(R.id.title) TextView title;
    @BindView(R.id.description) TextView description;
    @BindView(R.id.show_promo_code) TextView showPromoCode;
    @BindView(R.id.promo_code_name) TextView promoCodeName;
    @BindView(R.id.promo_code_value) TextView promoCodeValue;
    @BindView(R.id.promo_code_copy) View promoCodeCopy;
    @BindView(R.id.open_app) TextView openApp;
    @BindView(R.id.phone_call) TextView phoneCall;
    @BindView(R.id.open_site) TextView openSite;
    @BindView(R.id.share) TextView share;
    @BindView(R.id.terms_header) TextView termsHeader;
    @BindView(R.id.terms_body) TextView termsBody;
    @BindView(R.id.feedback) TextView feedback;

    @NonNull
    private final ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    /**
     * A mutated copy of the toolbar's navigation icon, so the tint set in updateColors does not
     * change other drawables that share its state.
     */
    @NonNull
    private final Drawable navigationIcon;
    /**
     * Publish subjects pass on only the events that happen after a subscription, so a cover load
     * that finishes before the presenter subscribes is not seen.
     */
    @NonNull
    private final rx.subjects.PublishSubject<Void> coverLoadedSubject = rx.subjects.PublishSubject.create();
    @NonNull
    private final rx.subjects.PublishSubject<Void> coverLoadStartedSubject = rx.subjects.PublishSubject.create();

    /**
     * Share of the app bar's scroll range that is collapsed, from 0 (expanded) to 1 (fully
     * collapsed); written by onAppBarOffsetChanged and read when colors are applied.
     */
    private float verticalScrollFraction = 0;
    /**
     * Holds the one color listener that applyColors added, so the next call can remove it before
     * adding its own.
     */
    @NonNull
    private Optional<AppBarLayout.OnOffsetChangedListener> offsetListenerHolder = Optional.empty();

    public PromoCardView(@NonNull View view) {
        // Binding must come first because every later line reads a bound view.
        ButterKnife.bind(this, view);
        this.context = view.getContext();
        promoCodeRevealGroup.setVisibility(View.VISIBLE);
        promoCodeGroup.setVisibility(View.GONE);
        // The toolbar must already carry a navigation icon from the layout; without one,
        // construction fails with a RuntimeException.
        navigationIcon = Optional.ofNullable(toolbar.getNavigationIcon())
                .map(Drawable::mutate)
                .orElseThrow(() -> new RuntimeException("Navigation icon should be set on toolbar"));
        toolbar.setNavigationIcon(navigationIcon);
        promoAppbar.addOnOffsetChangedListener(this::onAppBarOffsetChanged);
    }

    void onAppBarOffsetChanged(AppBarLayout appBarLayout, int size) {
        // The offset is zero or negative, so abs gives a positive share; for example an offset of
        // -150 with a total range of 300 gives 0.5, and the logo alpha becomes 0.5.
        verticalScrollFraction = Math.abs((float)size / appBarLayout.getTotalScrollRange());
        logo.setAlpha(1.0f - verticalScrollFraction);
    }

    @NonNull
    @Override
    public TextElement getToolbarTitleView() {
        // The title goes to the toolbar, and setVisibility throws UnsupportedOperationException,
        // so callers may only set text on this element.
        return new TextElement(){

            @Override
            public void setText(@Nullable CharSequence text) {
                toolbar.setTitle(text);
            }

            @Override
            public void setVisibility(int visibility) {
                throw new UnsupportedOperationException("Unsupported");
            }
        };
    }

    @NonNull
    @Override
    public TextElement getTitleView() {
        // Each getter wraps the bound view in a new wrapper, so wrappers keep no state of their
        // own and any number may be made.
        return new TextWrapper(title);
    }

    @NonNull
    @Override
    public TextElement getDescriptionView() {
        return new TextWrapper(description);
    }

    @NonNull
    @Override
    public TextElement getShowPromoCodeView() {
        return new TextWrapper(showPromoCode);
    }

    @NonNull
    @Override
    public TextElement getPromoCodeNameView() {
        return new TextWrapper(promoCodeName);
    }

    @NonNull
    @Override
    public TextElement getPromoCodeValueView() {
        return new TextWrapper(promoCodeValue);
    }

    @NonNull
    @Override
    public VisibleElement getPromoCodeValueGroupView() {
        return new ViewWrapper(promoCodeValueGroup);
    }

    @NonNull
    @Override
    public TextElement getOpenAppView() {
        return new TextWrapper(openApp);
    }

    @NonNull
    @Override
    public TextElement getPhoneCallView() {
        return new TextWrapper(phoneCall);
    }

    @NonNull
    @Override
    public TextElement getOpenSiteView() {
        return new TextWrapper(openSite);
    }

    @NonNull
    @Override
    public TextElement getShareView() {
        return new TextWrapper(share);
    }

    @NonNull
    @Override
    public TextElement getTermsHeaderView() {
        return new TextWrapper(termsHeader);
    }

    @NonNull
    @Override
    public TextElement getTermsBodyView() {
        return new TextWrapper(termsBody);
    }

    @NonNull
    @Override
    public TextElement getFeedbackView() {
        return new TextWrapper(feedback);
    }

    @NonNull
    @Override
    public ImageElement getLogoView() {
        // Overrides the default load to fit the logo with fitCenter and to keep Glide's default
        // animation, which the cover and base loads turn off.
        return new ImageWrapper(logo) {

            @Override
            public void loadImage(@NonNull String url, @Nullable Drawable placeholder) {
                com.bumptech.glide.Glide.with(context)
                        .load(url)
                        .placeholder(placeholder)
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
                        .fitCenter()
                        .into(logo);
            }
        };
    }

    @NonNull
    @Override
    public ImageElement getCoverView() {
        return new ImageWrapper(cover) {

            @Override
            public void loadImage(@NonNull String url, @Nullable Drawable placeholder) {
                // RequestCallbacks turns Glide's start and finish of this request into events on
                // the two subjects read by getCoverLoadStartEvents and getCoverLoadedEvents.
                com.bumptech.glide.Glide.with(context)
                        .load(url)
                        .listener(new RequestCallbacks(
                                this::onCoverLoadStarted,
                                this::onCoverLoaded)
                        )
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
                        .placeholder(placeholder)
                        .dontAnimate()
                        .into(cover);
            }

            void onCoverLoadStarted() {
                // The streams are typed Void, so null is the only value that can be sent.
                coverLoadStartedSubject.onNext(null);
            }

            void onCoverLoaded() {
                coverLoadedSubject.onNext(null);
            }
        };
    }

    @Override
    public void showPromoCodeGroup() {
        // The transition has to begin before the visibility changes so that the swap between the
        // two groups animates.
        TransitionManager.beginDelayedTransition(root);
        promoCodeRevealGroup.setVisibility(View.GONE);
        promoCodeGroup.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDetailsToast() {
        Toast toast = Toast.makeText(this.context, R.string.view_promo_details_toast, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    public void updateColorsFromResources(@ColorRes int beginIconColor, @ColorRes int endIconColor,
                                          @ColorRes int beginTextColor, @ColorRes int endTextColor) {
        // Resolves the four color resource ids to ARGB values and passes them on, so both entry
        // points share the same listener handling.
        applyColors(
                ContextCompat.getColor(context, beginIconColor),
                ContextCompat.getColor(context, endIconColor),
                ContextCompat.getColor(context, beginTextColor),
                ContextCompat.getColor(context, endTextColor)
        );
    }

    // Replaces the previous color listener so the icon and title keep following the app bar offset.
    public void applyColors(@ColorInt int beginIconColor, @ColorInt int endIconColor,
                            @ColorInt int beginTextColor, @ColorInt int endTextColor) {
        // Removing the old listener first leaves at most one color listener on the app bar,
        // whatever the number of calls.
        offsetListenerHolder.ifPresent(promoAppbar::removeOnOffsetChangedListener);
        // Applies the new colors at once for the current scroll position instead of waiting for
        // the next offset change.
        updateColors(verticalScrollFraction, beginIconColor, endIconColor, beginTextColor, endTextColor);
        AppBarLayout.OnOffsetChangedListener onOffsetChangedListener =
                (appBarLayout, verticalOffset) -> onAppBarOffsetChangedWithColors(beginIconColor, endIconColor,
                        beginTextColor, endTextColor, appBarLayout, verticalOffset);
        promoAppbar.addOnOffsetChangedListener(onOffsetChangedListener);
        offsetListenerHolder = Optional.of(onOffsetChangedListener);
    }

    void onAppBarOffsetChangedWithColors(@ColorInt int beginIconColor, @ColorInt int endIconColor,
                                         @ColorInt int beginTextColor, @ColorInt int endTextColor,
                                         AppBarLayout appBarLayout, int verticalOffset) {
        // Uses the stored fraction rather than verticalOffset, so the colors match the logo fade
        // that onAppBarOffsetChanged computes from the same offsets.
        updateColors(verticalScrollFraction, beginIconColor, endIconColor, beginTextColor, endTextColor);
    }

    @NonNull
    @Override
    public Observable<Void> getCoverLoadStartEvents() {
        return coverLoadStartedSubject;
    }

    @NonNull
    @Override
    public Observable<Void> getCoverLoadedEvents() {
        return coverLoadedSubject;
    }

    @NonNull
    @Override
    public Observable<Void> getShowPromoCodeClicks() {
        // Only the promo code click stream skips ClickTransformers; this one and the other button
        // streams go through it.
        return com.jakewharton.rxbinding.view.RxView.clicks(showPromoCode).compose(ClickTransformers.create());
    }

    @NonNull
    @Override
    public Observable<Void> getPromoCodeClicks() {
        // Taps on the copy button and taps on the value group both arrive as one stream.
        return Observable.merge(
                com.jakewharton.rxbinding.view.RxView.clicks(promoCodeCopy),
                com.jakewharton.rxbinding.view.RxView.clicks(promoCodeValueGroup)
        );
    }

    @NonNull
    @Override
    public Observable<Void> getPhoneCallClicks() {
        return com.jakewharton.rxbinding.view.RxView.clicks(phoneCall).compose(ClickTransformers.create());
    }

    @NonNull
    @Override
    public Observable<Void> getOpenSiteClicks() {
        return com.jakewharton.rxbinding.view.RxView.clicks(openSite).compose(ClickTransformers.create());
    }

    @NonNull
    @Override
    public Observable<Void> getNavigationClicks() {
        // Each subscription installs its own toolbar navigation listener and replaces any earlier
        // one. Only the latest subscriber gets clicks, and any unsubscribe removes the listener.
        return Observable.<Void>create(s -> {
            toolbar.setNavigationOnClickListener(v -> s.onNext(null));
            s.add(rx.subscriptions.Subscriptions.create(() -> toolbar.setNavigationOnClickListener(null)));
        });
    }

    @NonNull
    @Override
    public Observable<Void> getOpenAppClicks() {
        return com.jakewharton.rxbinding.view.RxView.clicks(openApp).compose(ClickTransformers.create());
    }

    @NonNull
    @Override
    public Observable<Void> getShareClicks() {
        return com.jakewharton.rxbinding.view.RxView.clicks(share).compose(ClickTransformers.create());
    }

    @NonNull
    @Override
    public Observable<Void> getFeedbackClicks() {
        return com.jakewharton.rxbinding.view.RxView.clicks(feedback).compose(ClickTransformers.create());
    }

    private void updateColors(float scrollFraction,
                              @ColorInt int beginIconColor, @ColorInt int endIconColor,
                              @ColorInt int beginTextColor, @ColorInt int endTextColor) {
        // At fraction 0 the tint is the begin color and at 1 it is the end color, with values in
        // between blended by ArgbEvaluator. SRC_ATOP paints the color only where the icon has
        // pixels, keeping its shape.
        navigationIcon.setColorFilter(
                (Integer) argbEvaluator.evaluate(scrollFraction, beginIconColor, endIconColor),
                PorterDuff.Mode.SRC_ATOP
        );
        toolbar.setTitleTextColor(
                (Integer) argbEvaluator.evaluate(scrollFraction, beginTextColor, endTextColor)
        );
    }

    /**
     * Base wrapper that exposes only visibility, so presenter code never gets the raw View.
     */
    private static class ViewWrapper implements VisibleElement {

        @NonNull
        private final View view;

        public ViewWrapper(@NonNull View view) {
            this.view = view;
        }

        @Override
        public void setVisibility(int visible) {
            view.setVisibility(visible);
        }
    }

    /**
     * Keeps the TextView in a typed field of its own so setText needs no cast from the base view.
     */
    private static class TextWrapper extends ViewWrapper implements TextElement {

        @NonNull
        private final TextView textView;

        public TextWrapper(@NonNull TextView view) {
            super(view);
            this.textView = view;
        }

        @Override
        public void setText(@Nullable CharSequence text) {
            textView.setText(text);
        }
    }

    private static class ImageWrapper extends ViewWrapper implements ImageElement {

        @NonNull
        private final ImageView image;

        public ImageWrapper(@NonNull ImageView view) {
            super(view);
            this.image = view;
        }

        /**
         * Default load used by wrappers that do not override it; it takes the context from the
         * image view and turns off Glide's animation.
         */
        @Override
        public void loadImage(@NonNull String url, @Nullable Drawable placeholder) {
            com.bumptech.glide.Glide.with(image.getContext())
                    .load(url)
                    .placeholder(placeholder)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
                    .dontAnimate()
                    .into(image);
        }
    }
}
