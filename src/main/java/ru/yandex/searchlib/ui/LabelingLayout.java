/*
 * FrameLayout that holds at most one LabelInfoProvider child and serves as that child's
 * LabelInfoAdapter, showing the child's label in a PopupWindow (LabelPopup). addView registers the
 * provider, which then calls showLabel, updateLabel, hideLabel and setMaxLabel. updateLabel adds
 * the child's left and top plus the configured deltas to the child's coordinates. LabelPopup
 * centres the label over that point, turns it into screen coordinates with the anchor's location
 * on screen, and follows scroll changes. Hiding fades the label out after a delay and then
 * dismisses the popup.
 */
package ru.yandex.searchlib.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Layout;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import ru.yandex.searchlib.util.ViewUtils;
import ru.yandex.searchlib.widget.ext.R;

public class LabelingLayout extends FrameLayout implements LabelInfoAdapter {
    @NonNull
    private LabelPopup labelPopup;
    /**
     * Set by the first provider child; a second provider makes attachLabelProvider throw.
     */
    private boolean hasLabelView = false;
    /**
     * Starts true; when false, updateLabel and showLabel leave the popup alone.
     */
    private boolean popupLabelEnabled = true;
    /**
     * Extra offsets from attributes, added to the label position; both default to 0 px.
     */
    private int xDelta;
    private int yDelta;

    public LabelingLayout(Context context) {
        this(context, null);
    }

    public LabelingLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelingLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LabelingLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs, defStyleAttr);
    }

    private void readAttributes(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        final TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.SearchlibLabelingElementLayout,
                defStyleAttr,
                0);
        try {
            xDelta = a.getDimensionPixelSize(
                    R.styleable.SearchlibLabelingElementLayout_searchlib_labelXPositionDelta,
                    dpToPx(context, 0));
            yDelta = a.getDimensionPixelSize(
                    R.styleable.SearchlibLabelingElementLayout_searchlib_labelYPositionDelta,
                    dpToPx(context, 0));
        } finally {
            a.recycle();
        }
        // Built after the deltas are read; the popup reads its own look from the same styleable.
        labelPopup = new LabelPopup(this, attrs, defStyleAttr);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // In ViewGroup every addView overload ends up here, as does XML inflation, so no provider
        // child can skip registration.
        if (child instanceof LabelInfoProvider) {
            final LabelInfoProvider labelInfoProviderView = (LabelInfoProvider) child;
            // The check runs before super.addView, so a second provider throws before it is added
            // to the layout.
            attachLabelProvider(labelInfoProviderView);
        }
        super.addView(child, index, params);
    }

    int adjustX(@NonNull final View view, final int absoluteX) {
        // getLeft and getTop are relative to the view's parent, so for a direct child they turn
        // the child's coordinates into this layout's coordinates.
        return view.getLeft() + absoluteX;
    }

    int adjustY(@NonNull final View view, final int absoluteY) {
        return view.getTop() + absoluteY;
    }

    private void attachLabelProvider(@NonNull final LabelInfoProvider labelInfoProviderView) {
        if (hasLabelView) {
            throw new IllegalArgumentException("We already have a LabelInfoProviderView, can only have one");
        }

        hasLabelView = true;
        // For LabelInfoProviderSeekBar, this call sends its max label straight back through
        // setMaxLabel.
        labelInfoProviderView.setLabelInfoAdapter(this);
    }

    /** Off: the popup label above the seek bar's thumb is not shown. */
    public void setPopupLabelEnabled(final boolean enabled) {
        popupLabelEnabled = enabled;
    }

    /** The text appearance of the popup label. */
    public void setLabelTextAppearance(final int textAppearance) {
        labelPopup.labelView.setTextAppearance(textAppearance);
    }

    @Override
    public void showLabel() {
        // Only makes the text visible and stops a pending fade; the popup window itself is placed
        // by updateLabel.
        if (popupLabelEnabled) {
            labelPopup.showLabelView();
        }
    }

    @Override
    public void updateLabel(@NonNull final View anchorView, final int x, final int y, @NonNull final CharSequence label) {
        // The position is computed before the enabled check, but it is used only when the popup
        // label is enabled.
        final int xPosition = adjustX(anchorView, x) + xDelta;
        final int yPosition = adjustY(anchorView, y) + yDelta;
        if (!popupLabelEnabled) {
            return;
        }
        labelPopup.showAt(this, xPosition, yPosition, label);
    }

    @Override
    public void hideLabel() {
        // Always goes through the delayed fade rather than closing the popup at once.
        labelPopup.dismissAnimated();
    }

    @Override
    public void setMaxLabel(@NonNull final CharSequence maxLengthLabel) {
        labelPopup.setMaxLengthLabel(maxLengthLabel);
    }

    private static int dpToPx(@NonNull Context context, float dps) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dps, context.getResources().getDisplayMetrics());
    }

    /**
     * Popup that shows a single-line TextView, sized to the longest expected label and placed
     * relative to an anchor view's position on screen.
     */
    private static class LabelPopup extends PopupWindow {
        /**
         * TimeUnit here returns the same 500, so the fade starts 500 ms after the hide and lasts
         * another 500 ms.
         */
        private static final long FADE_DELAY_MS = TimeUnit.MILLISECONDS.toMillis(500);
        private static final long FADE_DURATION_MS = TimeUnit.MILLISECONDS.toMillis(500);
        /**
         * On scroll it applies the stored offsets again against the anchor's new position on
         * screen; -1 tells PopupWindow.update to keep the current width and height.
         */
        private final ViewTreeObserver.OnScrollChangedListener scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                updatePosition(xOffset, yOffset, -1, -1);
            }
        };
        @NonNull
        private final int[] anchorLocation = new int[2];
        @NonNull
        private final Animator.AnimatorListener animatorListener = new AnimatorListenerAdapter() {
            // Animator.cancel() calls onAnimationCancel before onAnimationEnd, so this flag lets a
            // cancelled fade end without dismissing the popup.
            private boolean cancelled = false;

            @Override
            public void onAnimationCancel(final Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(final Animator animation) {
                if (!cancelled) {
                    dismissLabel(false);
                }
                cancelled = false;
                // The alpha returns to 1 whether the fade finished or was cancelled, so the next
                // showing starts fully opaque.
                labelView.setAlpha(1.0f);
            }
        };
        @NonNull
        final TextView labelView;
        @Nullable
        private Animator fadeAnimator;
        @Nullable
        private CharSequence maxLengthText;
        private View anchorView;
        int xOffset;
        int yOffset;
        /**
         * False after the max label changes; showAt measures again and then sets it to true.
         */
        private boolean sizeMeasured;

        LabelPopup(@NonNull ViewGroup labelingElementContainer, @Nullable AttributeSet attrs, int defStyleAttr) {
            super();

            final Context context = labelingElementContainer.getContext();

            // The container is passed only for layout params; false keeps the label out of the
            // container, since the popup shows it.
            labelView = (TextView) LayoutInflater.from(
                    context
            ).inflate(R.layout.searchlib_widget_text_view, labelingElementContainer, false);

            final TypedArray a = context.obtainStyledAttributes(attrs,
                    R.styleable.SearchlibLabelingElementLayout,
                    defStyleAttr,
                    0);
            try {
                // A background is set only when the attribute is present; otherwise the inflated
                // view keeps its own background.
                if (a.hasValue(R.styleable.SearchlibLabelingElementLayout_searchlib_labelBackground)) {
                    final Drawable labelBackground = a.getDrawable(R.styleable.SearchlibLabelingElementLayout_searchlib_labelBackground);
                    ViewUtils.setBackground(labelView, labelBackground);
                }
                // Defaults to 14 sp converted to pixels, then applied in pixels so it is not
                // scaled a second time.
                final int textSize = a.getDimensionPixelSize(
                        R.styleable.SearchlibLabelingElementLayout_searchlib_labelTextSize, spToPx(context, 14));
                labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                final int textColor = a.getColor(
                        R.styleable.SearchlibLabelingElementLayout_searchlib_labelTextColor, Color.BLACK);
                labelView.setTextColor(textColor);
            } finally {
                a.recycle();
            }


            labelView.setGravity(Gravity.CENTER);
            labelView.setSingleLine();
            labelView.setMaxLines(1);
            labelView.setTypeface(Typeface.SANS_SERIF);
            // Starts GONE; showLabelView makes it visible.
            labelView.setVisibility(GONE);
            labelView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            // Lets the popup be placed partly outside the screen instead of being pushed back
            // inside it.
            setClippingEnabled(false);
            setAnimationStyle(android.R.style.Animation);
            setContentView(labelView);
        }

        @Override
        public void dismiss() {
            // Unregisters the scroll listener and clears the anchor, so the next showAt goes
            // through showAnchored again.
            super.dismiss();
            if (anchorView != null) {
                final ViewTreeObserver anchorTreeObserver = anchorView.getViewTreeObserver();
                if (anchorTreeObserver != null) {
                    anchorTreeObserver.removeOnScrollChangedListener(scrollListener);
                }
                anchorView = null;
            }
        }

        public void dismissLabel(final boolean animated) {
            if (animated) {
                // A fade that is already running is not restarted, so repeated hides do not push
                // back its end.
                if (fadeAnimator == null || !fadeAnimator.isRunning()) {
                    fadeAnimator = createFadeAnimator();
                    fadeAnimator.setStartDelay(FADE_DELAY_MS);
                    fadeAnimator.setDuration(FADE_DURATION_MS);
                    fadeAnimator.start();
                }
            } else {
                // Cancelling first runs the listener with its cancelled flag set, so it does not
                // dismiss a second time, and it restores the alpha.
                cancelFade();
                labelView.setVisibility(INVISIBLE);
                dismiss();
            }
        }

        public void showLabelView() {
            // A new touch during the delay or the fade stops it, and the listener sets the alpha
            // back to 1.
            cancelFade();
            labelView.setVisibility(VISIBLE);
        }

        public void showAt(@NonNull final View anchorView,
                           final int x, final int y, @NonNull final CharSequence label) {
            labelView.setText(label);

            // With a max label, measuring happens once per max label; without one, every call
            // measures the current label, so the size can change as the text changes.
            if (maxLengthText == null || !sizeMeasured) {
                measureLabel(maxLengthText != null ? maxLengthText : label);
                sizeMeasured = true;
            }
            // since we measured with max label, width/height of same label won't change
            final int layoutWidth = getWidth();
            final int layoutHeight = getHeight();
            // Centres the label over x and puts its bottom edge at y: with x 120 and width 60 the
            // offset is 90, and with y 40 and height 30 it is 10.
            final int xOffset = x - layoutWidth / 2;
            final int yOffset = y - layoutHeight;
            // The first show, and any show after a dismiss, anchors the popup; after that it is
            // only moved and resized.
            if (!isShowing() || this.anchorView == null) {
                setWidth(layoutWidth);
                setHeight(layoutHeight);
                showAnchored(anchorView, xOffset, yOffset);
            } else {
                updatePosition(xOffset, yOffset, layoutWidth, layoutHeight);
            }
        }

        public void dismissAnimated() {
            dismissLabel(true);
        }

        public void setMaxLengthLabel(@NonNull final CharSequence maxLengthText) {
            // An equal text keeps the current measurement and does not force the popup to be
            // measured again.
            if (!maxLengthText.equals(this.maxLengthText)) {
                this.maxLengthText = maxLengthText;
                this.sizeMeasured = false;
            }
        }

        private void measureLabel(@NonNull final CharSequence label) {
            // The text is swapped only for measuring and put back at the end, so the label the
            // user sees does not change.
            final CharSequence originalText = labelView.getText();
            labelView.setText(label);
            labelView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);

            final int width;
            final int height;

            final Layout labelLayout = labelView.getLayout();
            if (labelLayout != null) {
                final Drawable labelBackground = labelView.getBackground();
                int maxLineWidth = 0;
                final int lineCount = labelLayout.getLineCount();
                // Takes the widest line, rounded up to whole pixels, then adds the horizontal
                // compound padding.
                for (int lineNumber = 0; lineNumber < lineCount; lineNumber++) {
                    final float lineWidth = labelLayout.getLineWidth(lineNumber);
                    maxLineWidth = Math.max(maxLineWidth, (int) Math.ceil(lineWidth));
                }
                maxLineWidth += labelView.getCompoundPaddingLeft() + labelView.getCompoundPaddingRight();
                // The background's minimum size is the lower bound, so a nine-patch or shape never
                // shrinks below it.
                width = Math.max(
                            (labelBackground != null ? labelBackground.getMinimumWidth() : 0),
                            maxLineWidth
                );

                // getLineTop(lineCount) is the bottom of the last line, so this is the full text
                // height plus the vertical compound padding.
                final int labelMeasuredHeight = labelLayout.getLineTop(lineCount) +
                        labelView.getCompoundPaddingTop() +
                        labelView.getCompoundPaddingBottom();
                height = Math.max(
                        (labelBackground != null ? labelBackground.getMinimumHeight() : 0),
                        labelMeasuredHeight
                );
            } else {
                // fall back in (theoretically) invalid cases
                width = labelView.getMeasuredWidth();
                height = labelView.getMeasuredHeight();
            }
            // Sets the size of the popup window itself; showAt reads it back with getWidth and
            // getHeight.
            setWidth(width);
            setHeight(height);

            labelView.setText(originalText);
        }

        @NonNull
        private Animator createFadeAnimator() {
            final Animator animator = ObjectAnimator.ofFloat(labelView, View.ALPHA, 1.0f, 0.0f);
            animator.addListener(animatorListener);
            return animator;
        }

        private void showAnchored(@NonNull final View anchorView, final int xOffset, final int yOffset) {
            this.anchorView = anchorView;
            this.xOffset = xOffset;
            this.yOffset = yOffset;
            final ViewTreeObserver anchorTreeObserver = this.anchorView.getViewTreeObserver();
            if (anchorTreeObserver != null) {
                // Removing before adding keeps the listener from being registered twice on the
                // same tree observer.
                anchorTreeObserver.removeOnScrollChangedListener(scrollListener);
                anchorTreeObserver.addOnScrollChangedListener(scrollListener);
            }
            // Offsets are relative to the anchor, so they are turned into screen coordinates for
            // showAtLocation with TOP and LEFT gravity.
            anchorView.getLocationOnScreen(anchorLocation);
            final int x = xOffset + anchorLocation[0];
            final int y = yOffset + anchorLocation[1];
            super.showAtLocation(anchorView, Gravity.TOP | Gravity.LEFT, x, y);
        }

        void updatePosition(int xOffset, int yOffset, int width, int height) {
            // Does nothing when there is no anchor, such as after a dismiss, even if a scroll
            // event still arrives.
            if (anchorView != null) {
                this.xOffset = xOffset;
                this.yOffset = yOffset;
                anchorView.getLocationOnScreen(anchorLocation);
                final int x = xOffset + anchorLocation[0];
                final int y = yOffset + anchorLocation[1];
                super.update(x, y, width, height);
            }
        }

        private void cancelFade() {
            if (fadeAnimator != null) {
                fadeAnimator.cancel();
                fadeAnimator = null;
            }
        }

        private static int spToPx(@NonNull Context context, float sps) {
            // never smaller than 1 px
            return Math.max(1, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sps, context.getResources().getDisplayMetrics()));
        }
    }
}
