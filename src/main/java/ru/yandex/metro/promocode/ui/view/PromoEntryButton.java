/*
 * A floating action button with a counter and a text label that slides out beside it. setText
 * records the label's measured width after its first real layout and collapses the label to zero
 * width. setLabelVisible then animates the label open by width, or closed by moving its left edge,
 * using a bounds transition. The labelShown and labelPending flags track how far that animation
 * has got. The icon can come from a resource or from data loaded through Glide, and counter
 * visibility changes are animated with a scale transition.
 */
package ru.yandex.metro.promocode.ui.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.transitionseverywhere.Transition;
import com.transitionseverywhere.TransitionManager;

import java.util.Locale;

import ru.yandex.metro.R;

public final class PromoEntryButton extends FrameLayout {

  @BindView(R.id.main_fab) FloatingActionButton fab;
  @BindView(R.id.sliding_text) TextView slidingText;
  @BindView(R.id.counter) TextView counter;

  /**
   * The label's full measured width, captured in onLabelMeasured and set to 0 when the text is
   * empty.
   */
  private int labelWidth = 0;
  /**
   * Becomes true only when an opening transition ends, and false when a closing one ends.
   */
  private boolean labelShown = false;
  /**
   * True from measurement until the next open or close transition ends.
   */
  private boolean labelPending = false;

  /**
   * Null until the label is first measured; setLabelWidth does nothing before then.
   */
  private LayoutParams labelParams;

  public PromoEntryButton(Context context) {
    super(context);
    init();
  }

  public PromoEntryButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public PromoEntryButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    View.inflate(this.getContext(), R.layout.promo_entry_button, this);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();

    ButterKnife.bind(this);
  }

  public void setIcon(@NonNull String data) {
    com.bumptech.glide.Glide.with(getContext())
        .load(data)
        .dontAnimate()
        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
        .into(fab);
  }

  public void setIcon(@DrawableRes int resId) {
    fab.setImageResource(resId);
  }

  @Override
  public void setBackgroundColor(@ColorInt int color) {
    // A single empty state set matches every state, so the fab uses this color in all states.
    fab.setBackgroundTintList(new ColorStateList(
        new int[][] {new int[0]},
        new int[] {color}));
  }

  public void setCounterVisibility(int visibility) {
    // The transition must start before the visibility change, so the counter scales from half size
    // over 300 ms.
    TransitionManager.beginDelayedTransition(this, new com.transitionseverywhere.extra.Scale(0.5f)
        .addTarget(counter)
        .setDuration(300L)
        .setInterpolator(new AccelerateDecelerateInterpolator()));
    counter.setVisibility(visibility);
  }

  public void setCounterInteger(int value) {
    // Formats with the default locale, so the digits follow the user's locale.
    counter.setText(String.format(Locale.getDefault(), "%d", value));
  }

  public void setText(@NonNull String text) {
    // The label stays hidden until setLabelVisible makes it visible.
    slidingText.setVisibility(INVISIBLE);

    // Empty text resets the width and flags but leaves labelParams and the previous text as they
    // were.
    if (TextUtils.isEmpty(text)) {
      labelWidth = 0;
      labelShown = false;
      labelPending = false;
    }
    else {
      slidingText.setText(text);
      // Waits for the first global layout in which the label has a nonzero width; take(1) ends the
      // subscription after one measurement.
      com.jakewharton.rxbinding.view.RxView.globalLayouts(slidingText)
          .filter(this::isLaidOut)
          .take(1)
          .subscribe(this::onLabelMeasured);
    }
  }

  Boolean isLaidOut(Void v) {
    return slidingText.getMeasuredWidth() > 0;
  }

  void onLabelMeasured(Void v) {
    labelWidth = slidingText.getMeasuredWidth();
    labelParams = (FrameLayout.LayoutParams)slidingText.getLayoutParams();
    // Insets the label's right edge by half the fab's measured width.
    labelParams.setMargins(0, 0, fab.getMeasuredWidth() / 2, 0);
    labelShown = false;
    labelPending = true;

    // Collapsing to 0 right after measuring leaves the label ready to be opened by
    // setLabelVisible(true).
    setLabelWidth(0);
  }

  public void setLabelVisible(boolean show) {
    slidingText.setVisibility(VISIBLE);

    // Does nothing when show already equals labelShown.
    if (labelShown != show) {
      if (show) {
        final Transition transition = new com.transitionseverywhere.ChangeBounds()
            .addListener(new Transition.TransitionListenerAdapter() {
              @Override public void onTransitionEnd(Transition t) {
                labelShown = true;
                labelPending = false;
              }
            });

        TransitionManager.beginDelayedTransition(this, transition);

        // The width is set after beginDelayedTransition, so ChangeBounds animates it from 0 to
        // labelWidth. labelShown flips only when that animation ends.
        setLabelWidth(labelWidth);
      }
      else {
        Transition transition = new com.transitionseverywhere.ChangeBounds()
            .addListener(new Transition.TransitionListenerAdapter() {
              @Override public void onTransitionEnd(Transition t) {
                setLabelWidth(0);
                labelPending = false;
                labelShown = false;
              }
            });

        TransitionManager.beginDelayedTransition(this, transition);

        // Closing moves the left edge to labelWidth. With labelWidth 120, left goes from 0 to 120
        // and the visible width shrinks to 0. When the transition ends, setLabelWidth(0) resets
        // both the width and the left edge.
        slidingText.setLeft(labelWidth);
      }
    }
  }

  public boolean isLabelShown() {
    return labelShown;
  }

  public boolean isLabelPending() {
    return labelPending;
  }

  private void setLabelWidth(int pixels) {
    // Resetting left before applying the params means a label closed by moving its edge is laid
    // out from 0 again.
    if (labelParams != null) {
      labelParams.width = pixels;
      // Reset the label's left edge
      slidingText.setLeft(0);
      slidingText.setLayoutParams(labelParams);
    }
  }
}
