/*
 * A banner with a logo icon, a content area that shows either an image or fallback text, and a
 * close icon. It inflates its own layout, binds the child views when inflation finishes, and
 * listens for close-icon clicks only while attached to a window, running whichever close action
 * was set last. Icon data given as a string loads as a bitmap through Glide, and the result comes
 * back on the UI thread through post. When a content icon fails to load, the image is hidden and
 * the content text is shown instead.
 */
package ru.yandex.metro.promocode.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.yandex.metro.R;
import ru.yandex.metro.util.android.tint.ViewTinter;

public class PinsBannerLayout extends FrameLayout {

  @BindView(R.id.logo_icon) ImageView logoIcon;
  @BindView(R.id.content_icon) ImageView contentIcon;
  @BindView(R.id.close_icon) ImageView closeIcon;
  @BindView(R.id.content_text) TextView contentText;

  /**
   * Empty until setCloseClick is called. A null action also leaves it empty, so clicks then do
   * nothing.
   */
  private com.annimon.stream.Optional<Runnable> closeAction = com.annimon.stream.Optional.empty();

  /**
   * Holds the close-click subscription. It is cleared on detach and filled again on each attach,
   * so reattaching does not stack handlers.
   */
  private final rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

  public PinsBannerLayout(Context context) {
    super(context);
    init();
  }

  public PinsBannerLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public PinsBannerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    // Inflating with this view as root makes the layout's views its children. The fields are bound
    // later, in onFinishInflate, which the framework calls when this view is inflated from a
    // layout.
    View.inflate(getContext(), R.layout.pins_banner_layout, this);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();

    ButterKnife.bind(this);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();

    // bind close action
    subscriptions.add(
        com.jakewharton.rxbinding.view.RxView.clicks(closeIcon).subscribe(this::onCloseClicked));
  }

  @Override
  protected void onDetachedFromWindow() {
    // Clearing before super detaches drops the click subscription, so no subscription stays active
    // while the view is detached.
    subscriptions.clear();
    super.onDetachedFromWindow();
  }

  void onCloseClicked(Void v) {
    closeAction.ifPresent(Runnable::run);
  }

  /**
   * Resets the banner: both icons are emptied and the text is hidden and blanked. contentIcon's
   * visibility is left as it was.
   */
  public void clear() {
    logoIcon.setImageDrawable(null);
    contentIcon.setImageDrawable(null);
    contentText.setVisibility(View.GONE);
    contentText.setText("");
  }

  public void setLogoIcon(@NonNull String logoData) {
    // Logo load failures are ignored, so the previous logo stays.
    loadBitmap(logoData, this::setLogoIcon, rx.functions.Actions.empty());
  }

  public void setLogoIcon(@DrawableRes int resourceId) {
    logoIcon.setImageResource(resourceId);
  }

  public void setLogoIcon(Drawable drawable) {
    logoIcon.setImageDrawable(drawable);
  }

  public void setContentIcon(@NonNull String contentIconData) {
    // The text is hidden while the image loads, and showContentError shows it again if the load
    // fails.
    contentText.setVisibility(GONE);
    loadBitmap(contentIconData, this::setContentIcon, this::showContentError);
  }

  /**
   * The exception is not read; only the swap from image to text matters.
   */
  void showContentError(Exception error) {
    contentIcon.setVisibility(GONE);
    contentText.setVisibility(VISIBLE);
  }

  /**
   * Unlike the Drawable overload, this overload does not make contentIcon visible.
   */
  public void setContentIcon(@DrawableRes int resourceId) {
    contentIcon.setImageResource(resourceId);
  }

  public void setContentIcon(Drawable drawable) {
    contentIcon.setVisibility(VISIBLE);
    contentIcon.setImageDrawable(drawable);
  }

  public void setColorContentText(@ColorInt int color) {
    contentText.setTextColor(color);
    contentText.setTextColor(color);
  }

  public void setColorCancel(@ColorInt int color) {
    ViewTinter.tintDrawable(closeIcon.getDrawable(), color);
  }

  public void setColorBackground(@ColorInt int color) {
    ViewTinter.tintBackground(this, color);
  }

  public void setContentText(@NonNull String contentText) {
    this.contentText.setVisibility(VISIBLE);
    this.contentText.setText(contentText);
  }

  /**
   * The request is made with the context rather than a view, into a CustomTarget. Both the success
   * and the failure result are posted, so callers' callbacks run on the UI thread from this view's
   * message queue.
   */
  private void loadBitmap(@NonNull String data, rx.functions.Action1<BitmapDrawable> success,
      rx.functions.Action1<Exception> failure) {
    com.bumptech.glide.Glide.with(getContext())
        .asBitmap()
        .load(data)
        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
        .into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
          @Override
          public void onResourceReady(@NonNull Bitmap resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> glideAnimation) {
            // Posting defers delivery to the UI thread's message queue instead of running it
            // inside Glide's callback.
            post(() -> deliverBitmap(success, resource));
          }

          void deliverBitmap(rx.functions.Action1<BitmapDrawable> success, Bitmap resource) {
            success.call(new BitmapDrawable(getResources(), resource));
          }

          @Override
          public void onLoadFailed(@Nullable Drawable errorDrawable) {
            // Glide gives no cause here, so a fixed Exception is built for the failure callback.
            Exception e = new Exception("The picture did not load");
            post(() -> failure.call(e));
          }

          @Override
          public void onLoadCleared(@Nullable Drawable placeholder) {
          }
        });
  }

  /**
   * Replaces any earlier action; passing null disables the close click.
   */
  public void setCloseClick(@Nullable Runnable action) {
    closeAction = com.annimon.stream.Optional.ofNullable(action);
  }
}
