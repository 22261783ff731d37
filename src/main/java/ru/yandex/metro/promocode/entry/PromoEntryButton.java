/*
 * A frame layout that pairs a floating action button with a numeric counter badge and a text label
 * that slides out beside it. Every constructor inflates the layout's children into this view, and
 * onFinishInflate binds them to the three fields. setText measures the label once and collapses it
 * to zero width; after that, setLabelVisible animates it between zero and the measured width.
 * labelShown and transitioning carry the label's state across these calls and the transition
 * callbacks.
 */
package ru.yandex.metro.promocode.entry;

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

import java.util.Locale;

import ru.yandex.metro.R;

public final class PromoEntryButton extends FrameLayout {

    @BindView(R.id.main_fab)
    FloatingActionButton fab;

    @BindView(R.id.sliding_text)
    TextView slidingText;

    @BindView(R.id.counter)
    TextView counter;

    /**
     * Stays null until the label is first measured, so applyLabelWidth does nothing before that.
     */
    private FrameLayout.LayoutParams labelParams;
    /**
     * The label's full measured width, used as the target when expanding; 0 after an empty label.
     */
    private int slidingWidth = 0;
    private boolean labelShown = false;
    private boolean transitioning = false;

    public PromoEntryButton(Context context) {
        super(context);
        initView();
    }

    public PromoEntryButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PromoEntryButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.promo_entry_button, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    public void setIcon(@NonNull final String url) {
        com.bumptech.glide.Glide.with(getContext())
                .load(url)
                .dontAnimate()
                .into(fab);
    }

    public void setIcon(@DrawableRes final int drawableId) {
        fab.setImageResource(drawableId);
    }

    @Override
    public void setBackgroundColor(@ColorInt final int color) {
        // A state list with a single empty state set matches every state, so the one color tints
        // the button whatever its state; the frame's own background is left untouched.
        fab.setBackgroundTintList(new ColorStateList(
                new int[][]{new int[0]},
                new int[]{color}
        ));
    }

    public void setCounterVisibility(final int visibility) {
        // Only the counter is animated, scaling from half size over 300 ms, and the visibility
        // change that follows is what the transition animates.
        com.transitionseverywhere.TransitionManager.beginDelayedTransition(this, new com.transitionseverywhere.extra.Scale(0.5f)
                .addTarget(counter)
                .setDuration(300L)
                .setInterpolator(new AccelerateDecelerateInterpolator()));
        counter.setVisibility(visibility);
    }

    public void setCounterInteger(final int counter) {
        this.counter.setText(String.format(Locale.getDefault(), "%d", counter));
    }

    public void setText(@NonNull final String label) {
        // The label stays hidden while it is measured and collapsed; only setLabelVisible makes it
        // visible again.
        slidingText.setVisibility(View.INVISIBLE);
        // An empty label resets the state but leaves the previous text in place, still invisible.
        if (TextUtils.isEmpty(label)) {
            this.slidingWidth = 0;
            this.labelShown = false;
            this.transitioning = false;
        } else {
            this.slidingText.setText(label);
            // Wait for the first measure pass that gives the label a width, then collapse it
            com.jakewharton.rxbinding.view.RxView.globalLayouts(slidingText)
                    .filter(this::hasMeasuredText).take(1)
                    .subscribe(this::onSlidingTextMeasured);
        }
    }

    /**
     * Layout passes that still report zero width are skipped, so the stored width is the real one.
     */
    Boolean hasMeasuredText(final Void aVoid) {
        return slidingText.getMeasuredWidth() > 0;
    }

    void onSlidingTextMeasured(final Void aVoid) {
        this.slidingWidth = slidingText.getMeasuredWidth();
        this.labelParams = (LayoutParams) slidingText.getLayoutParams();
        // Sets a right margin of half the button's width, e.g. 28 px for a 56 px button.
        this.labelParams.setMargins(0, 0, fab.getMeasuredWidth() / 2, 0);
        this.labelShown = false;
        // Stays true from the collapse until a show or hide transition ends.
        this.transitioning = true;
        applyLabelWidth(0);
    }

    public void setLabelVisible(final boolean visible) {
        slidingText.setVisibility(View.VISIBLE);
        // labelShown changes only in onTransitionEnd, so a repeated call during a running
        // transition starts another one.
        if (labelShown != visible) {
            if (visible) {
                com.transitionseverywhere.TransitionManager.beginDelayedTransition(this, new com.transitionseverywhere.ChangeBounds().addListener(new com.transitionseverywhere.Transition.TransitionListenerAdapter() {
                    @Override
                    public void onTransitionEnd(@NonNull com.transitionseverywhere.Transition transition) {
                        labelShown = true;
                        transitioning = false;
                    }
                }));
                // ChangeBounds animates the label's width from 0 up to slidingWidth, e.g. 0 to 200
                // px.
                applyLabelWidth(slidingWidth);
            } else {
                com.transitionseverywhere.TransitionManager.beginDelayedTransition(this, new com.transitionseverywhere.ChangeBounds().addListener(new com.transitionseverywhere.Transition.TransitionListenerAdapter() {
                    @Override
                    public void onTransitionEnd(@NonNull com.transitionseverywhere.Transition transition) {
                        applyLabelWidth(0);
                        transitioning = false;
                        labelShown = false;
                    }
                }));
                // Hiding animates the left edge moving right by slidingWidth; only after the
                // transition ends is the width reset to 0 through the layout params.
                slidingText.setLeft(slidingWidth);
            }
        }
    }

    public boolean isLabelShown() {
        return labelShown;
    }

    public boolean isTransitioning() {
        return transitioning;
    }

    /**
     * Resetting the left edge before applying the params makes the new layout start from the left
     * edge, not from a leftover hide offset.
     */
    private void applyLabelWidth(final int width) {
        if (labelParams != null) {
            labelParams.width = width;
            slidingText.setLeft(0);
            slidingText.setLayoutParams(labelParams);
        }
    }
}
