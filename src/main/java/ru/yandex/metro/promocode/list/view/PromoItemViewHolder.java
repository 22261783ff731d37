/*
 * Binds one promo code to a list row. Optional text fields are shown or hidden by whether they are
 * present, and a "new" badge is toggled. Cover and logo images load through Glide. bind is the
 * entry point: it cancels loads left over from the row's previous item, then showCover either
 * loads the cover or, when there is no cover URL, fades in the service name at once. The callbacks
 * handed to RequestCallbacks fade in the service name and start the logo load through
 * bindPromoCode. The ColorPool given at construction picks the placeholder tint for each adapter
 * position.
 */
package ru.yandex.metro.promocode.list.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.yandex.metro.R;
import ru.yandex.metro.promocode.color.ColorPool;
import ru.yandex.metro.promocode.data.model.PromoCode;
import ru.yandex.metro.promocode.list.model.ExtendedPromoCode;
import ru.yandex.metro.util.android.drawable.DrawableTinter;
import ru.yandex.metro.util.android.image.RequestCallbacks;

class PromoItemViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.cover) ImageView cover;
  @BindView(R.id.logo) ImageView logo;

  @BindView(R.id.title) TextView title;
  @BindView(R.id.expiration) TextView expiration;
  @BindView(R.id.disclaimer) TextView disclaimer;

  @BindView(R.id.service_name) TextView serviceName;

  @BindView(R.id.badge_new) TextView badgeNew;

  /**
   * Supplies the cover placeholder tint, looked up by adapter position on every bind.
   */
  @NonNull
  private final ColorPool colorPool;

  public PromoItemViewHolder(View itemView, @NonNull ColorPool colorPool) {
    super(itemView);

    this.colorPool = colorPool;

    // Fills the @BindView fields from itemView, so it must run before bind touches any view.
    ButterKnife.bind(this, itemView);
  }

  /**
   * position is used only to pick the placeholder color from colorPool, not to read item data.
   */
  public void bind(@NonNull ExtendedPromoCode item, int position) {
    PromoCode promoCode = item.promoCode;

    bindText(promoCode.title, title);
    bindText(promoCode.expiration, expiration);
    bindText(promoCode.disclaimer, disclaimer);
    bindText(promoCode.serviceName, serviceName);

    // Show item as new if needed
    badgeNew.setVisibility(item.isNew ? View.VISIBLE : View.GONE);
    // Only new items load the vector badge background. For other items the badge is GONE, so its
    // old background is never seen.
    if (item.isNew) {
      Drawable badgeDrawable = VectorDrawableCompat
          .create(itemView.getResources(), R.drawable.badge_new, null);
      badgeNew.setBackgroundDrawable(badgeDrawable);
    }

    // Service name is revealed later with a transition
    serviceName.setVisibility(View.INVISIBLE);

    // Cancel pending image loads and clear drawables
    com.bumptech.glide.Glide.with(logo).clear(logo);
    com.bumptech.glide.Glide.with(cover).clear(cover);
    // Setting resource 0 empties both ImageViews, so a recycled row does not show the previous
    // item's images while the new loads run.
    logo.setImageResource(0);
    cover.setImageResource(0);

    // Show cover images
    showCover(promoCode, colorPool.getColor(position));
  }

  /**
   * When coverUrl is absent, the service name fades in immediately. Otherwise it waits for the
   * cover load callbacks. The corner radius is read from resources on every call.
   */
  private void showCover(@NonNull PromoCode promoCode, @ColorInt int coverColor) {
    Context c = itemView.getContext();
    int radius = c.getResources().getDimensionPixelOffset(R.dimen.promo_list_item_corner_radius);

    promoCode.coverUrl
        .executeIfAbsent(this::animateServiceName)
        .ifPresent((String url) -> loadImage(c, coverColor, radius, promoCode, url));
  }

  /**
   * Center-crops the cover and rounds only its top two corners: GranularRoundedCorners takes
   * top-left, top-right, bottom-right and bottom-left, here radius, radius, 0, 0. The tinted
   * placeholder shows while the image loads, dontAnimate skips Glide's crossfade, and DATA caches
   * the fetched source bytes on disk.
   */
  void loadImage(Context context, @ColorInt int coverColor, int radius,
      @NonNull PromoCode promoCode, String url) {
    com.bumptech.glide.Glide.with(context)
        .load(url)
        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
        .placeholder(createPlaceholder(context, coverColor))
        .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[] {
            new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
            new com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners(radius, radius, 0, 0)
        })
        .listener(new RequestCallbacks(
            this::animateServiceName,
            () -> bindPromoCode(promoCode)
        ))
        .dontAnimate()
        .into(cover);
  }

  /**
   * Reached only from the cover load callback, so the logo never starts loading before the cover
   * request has reported back.
   */
  void bindPromoCode(@NonNull PromoCode promoCode) {
    subscribeState(promoCode);
  }

  private void subscribeState(@NonNull PromoCode promoCode) {
    // An absent logoUrl leaves logo empty, as it was cleared in bind.
    promoCode.logoUrl.ifPresent(this::loadLogo);
  }

  void loadLogo(String url) {
    com.bumptech.glide.Glide.with(itemView.getContext())
        .load(url)
        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
        .dontAnimate()
        .into(logo);
  }

  /**
   * beginDelayedTransition must come before the visibility change, or the change is not animated.
   * The cast means the row's root view must be a ViewGroup.
   */
  final void animateServiceName() {
    com.transitionseverywhere.Transition transition = new com.transitionseverywhere.Fade().addTarget(serviceName);
    com.transitionseverywhere.TransitionManager.beginDelayedTransition((ViewGroup)itemView, transition);
    serviceName.setVisibility(View.VISIBLE);
  }

  /***
   * Creates a placeholder drawable from the template, tinted with the specified color.
   */
  private static Drawable createPlaceholder(@NonNull Context context, @ColorInt int color) {
    // mutate gives this drawable its own state, so tinting it does not recolor other users of the
    // same resource. A null resource ends in a RuntimeException.
    Drawable template =
        (Drawable) com.annimon.stream.Optional.ofNullable(ResourcesCompat.getDrawable(context.getResources(),
            R.drawable.promo_item_colored_placeholder_template, null))
            .map(Drawable::mutate)
            .orElseThrow(() -> new RuntimeException("Failed to get placeholder shape drawable"));

    DrawableTinter.tint(template, color);
    return template;
  }

  //region Binding shitcode
  private static void bindText(@NonNull com.annimon.stream.Optional<? extends CharSequence> ci,
      @NonNull TextView textView) {
    // When text is present the view becomes VISIBLE and the text is set; when it is absent the
    // view becomes GONE.
    bindTextWithAction(ci, textView, textView::setText);
  }

  private static <T extends CharSequence, V extends View> void bindTextWithAction(
      @NonNull com.annimon.stream.Optional<T> ci, @NonNull V view, rx.functions.Action1<T> textSetter) {
    // Exactly one branch runs. Absent hides the view; present shows it and passes the text to
    // textSetter.
    ci.executeIfAbsent(() -> view.setVisibility(View.GONE))
        .ifPresent(text -> {
          view.setVisibility(View.VISIBLE);
          textSetter.call(text);
        });
  }
  //endregion
}
