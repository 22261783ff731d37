/*
 * Stacks three children into one collapsible panel: an expandable view at the top, a content view
 * below it, and a floating button that sits on the boundary between them. When the expandable view
 * is tall enough, the content view starts at a collapsed offset instead of at the bottom of the
 * expandable view, and clicking the button animates that offset up to the full height and back.
 * onMeasure turns the expand state, and the animation progress while animating, into expandOffset.
 * onLayout then places the content view and the button at that offset, and each frame of the
 * progress animator requests a new layout. Nothing is measured or laid out until
 * InitializationState has one child of each of the three types. The expand state survives
 * recreation through SavedState.
 */
package ru.yandex.searchlib.widget.ext.preferences;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.AbsSavedState;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ru.yandex.searchlib.widget.ext.R;

@SuppressWarnings("checkstyle:MemberName")
public class ExpandableViewContainer extends ViewGroup {

    /**
     * Child roles carried in LayoutParams.childType, read from the child's layout attribute or
     * forced for the inflated button.
     */
    private static final int TYPE_EXPANDABLE_VIEW = 0;
    private static final int TYPE_CONTENT_VIEW = 1;
    private static final int TYPE_EXPAND_BUTTON = 2;

    /**
     * Transitions are collapsed to expanding to expanded, or expanded to collapsing to collapsed.
     * A click during either animation reverses it.
     */
    private static final int STATE_COLLAPSED = 0;
    private static final int STATE_EXPANDING = 1;
    private static final int STATE_EXPANDED = 2;
    private static final int STATE_COLLAPSING = 3;

    /**
     * Built in the constructor after addExpandButton, because its rotation animator needs the
     * button as its target.
     */
    @NonNull
    public final ExpandAnimationController animationController;

    /**
     * In pixels, as a percentage of the display's real height. For example, a 2000 px display at
     * the default 15 percent gives 300.
     */
    public final int maxCollapsedHeight;
    /**
     * Collapsing is used only if maxCollapsedHeight is below this percentage of the expandable
     * view's full height; otherwise the whole view is shown.
     */
    public final float collapsePercent;
    /**
     * Divides the travel distance in dp to give the animation duration in ms, so larger values
     * animate faster.
     */
    public final float animationSpeed;

    /**
     * Both stay -1 until the first complete measure. The click handler treats -1 as a reason to
     * switch state without animating.
     */
    public int currentHeight = -1;
    public int fullHeight = -1;
    /**
     * Top of the content view measured from the expandable view's top, kept between currentHeight
     * and fullHeight. It is set only in onMeasure.
     */
    public int expandOffset;
    public int expandState = STATE_COLLAPSED;
    @Nullable
    public OnClickListener expandButtonClickListener;

    @Nullable
    public View expandableView;
    @Nullable
    public View contentView;
    @Nullable
    public View expandButton;

    @NonNull
    public final InitializationState initState = new InitializationState();

    /**
     * The three styleable values default to 15 percent of the screen for the collapsed height, an
     * 85 percent threshold and a speed of 0.3. The button is added here, so children inflated from
     * XML can only supply the other two roles.
     */
    public ExpandableViewContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ExpandableViewContainer,
                0, 0);
        try {
            float maxCollapsedPercent = attributes.getFloat(2, 15f);
            Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay();
            Point size = new Point();
            display.getRealSize(size);
            // The result is truncated to an int. For example, 2340 px / 100 * 15 = 351.
            maxCollapsedHeight = (int) (size.y / 100f * maxCollapsedPercent);
            collapsePercent = attributes.getFloat(1, 85f);
            animationSpeed = attributes.getFloat(0, 0.3f);
        } finally {
            attributes.recycle();
        }

        addExpandButton();
        animationController = new ExpandAnimationController(expandButton);
    }

    /**
     * Returning false for other params makes ViewGroup convert them through
     * generateLayoutParams(ViewGroup.LayoutParams).
     */
    @Override
    public final boolean checkLayoutParams(@Nullable ViewGroup.LayoutParams p) {
        return p instanceof ExpandableViewContainer.LayoutParams;
    }

    /**
     * Converted params always take the expandable-view role.
     */
    @Override
    public final ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof ExpandableViewContainer.LayoutParams) {
            return (ExpandableViewContainer.LayoutParams) p;
        } else {
            return new ExpandableViewContainer.LayoutParams(p, TYPE_EXPANDABLE_VIEW);
        }
    }

    @Override
    public final ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new ExpandableViewContainer.LayoutParams(getContext(), attrs);
    }

    /**
     * The animation itself isn't restored, so a saved in-progress state snaps to its end state.
     * Collapsing becomes collapsed and expanding becomes expanded, with the button rotation set to
     * match.
     */
    @Override
    public final void onRestoreInstanceState(@NonNull final Parcelable state) {
        if (state instanceof ExpandableViewContainer.SavedState) {
            ExpandableViewContainer.SavedState myState = (SavedState) state;
            super.onRestoreInstanceState(myState.getSuperState());
            switch (myState.expandState) {
                case STATE_COLLAPSED:
                case STATE_COLLAPSING:
                    expandState = STATE_COLLAPSED;
                    expandButton.setRotation(0);
                    break;
                case STATE_EXPANDING:
                case STATE_EXPANDED:
                default: //won't get there
                    expandState = STATE_EXPANDED;
                    expandButton.setRotation(180);
            }
            return;
        }

        super.onRestoreInstanceState(state);
    }

    @NonNull
    @Override
    public final Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        // EMPTY_STATE stands in when the superclass returns null, since SavedState's constructor
        // takes a non-null super state.
        SavedState myState = new SavedState(superState == null ? AbsSavedState.EMPTY_STATE : superState, expandState);
        return myState;
    }

    /**
     * The child must carry this container's LayoutParams, or the cast throws.
     */
    public static int getChildWidthWithMargins(@NonNull final View child) {
        final LayoutParams lp = (LayoutParams) child.getLayoutParams();
        return child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
    }

    /**
     * heightUsed is subtracted from the height available to the child. The result includes the
     * child's vertical margins.
     */
    public final int measureChildHeightWithMargins(int parentWidthSpec, int parentHeightSpec,
                                                   int heightUsed, @NonNull final View child) {
        measureChildWithMargins(child, parentWidthSpec, 0, parentHeightSpec, heightUsed);
        final LayoutParams lp = (LayoutParams) child.getLayoutParams();
        return child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
    }

    /**
     * addView overloads that take no params reach here with params from generateLayoutParams.
     * registerChild then assigns the child's role and throws on a second child of the same role.
     */
    @Override
    public final void addView(@Nullable final View child, final int index, @Nullable final ViewGroup.LayoutParams params) {
        if (!(params instanceof LayoutParams)) {
            throw new IllegalArgumentException("params must be instance of LayoutParams");
        }
        super.addView(child, index, params);
        initState.registerChild(child, (LayoutParams) params);
    }

    public void setExpandButtonClickListener(@NonNull OnClickListener expandButtonClickListener) {
        this.expandButtonClickListener = expandButtonClickListener;
    }

    /**
     * Inflating with this container as root but not attached lets this container's
     * generateLayoutParams(AttributeSet) build the button's params.
     */
    public final void addExpandButton() {
        FloatingActionButton fab = (FloatingActionButton) LayoutInflater.from(getContext())
                .inflate(R.layout.informers_expand_button, this, false);
        fab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                // A click while collapsed or collapsing targets the expanded state; a click while
                // expanded or expanding targets collapsed.
                boolean targetStateIsExpandedToContent = expandState == STATE_COLLAPSED
                        || expandState == STATE_COLLAPSING;

                int viewsHeightDifference;


                // Before the first complete measure, or when there is nothing to collapse, the
                // state and rotation jump straight to the target.
                if (currentHeight == -1 || fullHeight == -1 || currentHeight == fullHeight) {
                    if (targetStateIsExpandedToContent) {
                        expandState = STATE_EXPANDED;
                        expandButton.setRotation(180f);
                    } else {
                        expandState = STATE_COLLAPSED;
                        expandButton.setRotation(0f);
                    }
                } else {

                    final int desiredTargetState;

                    viewsHeightDifference = fullHeight - currentHeight;
                    final float expandButtonRotation = expandButton.getRotation();
                    final float animorStartFraction;
                    final float targetRotation;
                    if (targetStateIsExpandedToContent) {
                        // The start fraction reflects where the offset is now, so a reversed click
                        // continues from the current position. For example, with currentHeight
                        // 300, fullHeight 900 and expandOffset 450, expanding starts at
                        // (450-300)/600 = 0.25. From a fully expanded view, collapsing starts at
                        // (900-900)/600 = 0.
                        animorStartFraction = ((float) (expandOffset - currentHeight))
                                / viewsHeightDifference;
                        desiredTargetState = STATE_EXPANDING;
                        // From rotation 0 the button turns to -180. From a positive angle left
                        // mid-collapse, it turns back up to 180.
                        if (expandButtonRotation <= 0f) {
                            targetRotation = -180f;
                        } else {
                            targetRotation = 180f;
                        }
                    } else {
                        animorStartFraction = ((float) (fullHeight - expandOffset))
                                / viewsHeightDifference;
                        desiredTargetState = STATE_COLLAPSING;
                        targetRotation = 0f;
                    }
                    // onMeasure maps the progress value onto the offset, measuring from
                    // currentHeight when expanding and from fullHeight when collapsing.
                    animationController.progressAnimator.setFloatValues(animorStartFraction, 1f);
                    PropertyValuesHolder rotate = PropertyValuesHolder.ofFloat(View.ROTATION,
                            expandButtonRotation, targetRotation);
                    animationController.rotationAnimator.setValues(rotate);

                    // The duration is the remaining distance in dp divided by animationSpeed. For
                    // example, a fraction of 0.25 over 600 px leaves 450 px; at density 3 that is
                    // 150 dp, and 150 / 0.3 = 500 ms.
                    long duration = (long) (Math.round(Math.abs(((int) (animorStartFraction * viewsHeightDifference)
                            - (int) (1f * viewsHeightDifference)))
                            / getResources().getDisplayMetrics().density)
                            / animationSpeed); //magick value
                    animationController.animatorSet.setDuration(duration);

                    // Cancelling a running set also fires its onAnimationEnd listener with the old
                    // targetState. That is why expandState and targetState are assigned only after
                    // this step.
                    if (animationController != null && animationController.animatorSet.isStarted()) {
                        animationController.animatorSet.cancel();
                    }
                    expandState = desiredTargetState;
                    animationController.targetState = desiredTargetState;
                    animationController.animatorSet.start();

                }

                // The external listener runs after the internal state change, on both the animated
                // and the immediate path.
                if (expandButtonClickListener != null) {
                    expandButtonClickListener.onClick(v);
                }
            }
        });

        ViewGroup.LayoutParams layoutParams = fab.getLayoutParams();
        LayoutParams params;
        if (layoutParams == null) {
            params = new LayoutParams();

        } else {
            // The inflated params are copied, but the role is forced to the expand button.
            params = new LayoutParams(layoutParams, TYPE_EXPAND_BUTTON);
        }

        // addViewInLayout bypasses the overridden addView, so the button is registered directly on
        // the next line.
        addViewInLayout(fab, -1, params);
        initState.registerChild(fab, params);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Until all three roles are present, the default ViewGroup measurement is used.
        if (!initState.isComplete()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        fullHeight = 0;
        currentHeight = 0;
        int height = 0;
        int contentHeight = 0;
        int expandButtonHeight = 0;
        int width = 0;

        height = measureChildHeightWithMargins(widthMeasureSpec, heightMeasureSpec, 0, expandableView);
        fullHeight = height;
        // For example, with maxCollapsedHeight 300: a full height of 250 gives 250 (no collapse).
        // A full height of 320 gives 320, because 300 is not below 85 percent of 320 (272). A full
        // height of 900 gives 300.
        currentHeight = maxCollapsedHeight >= fullHeight ?
                fullHeight : maxCollapsedHeight < fullHeight / 100f * collapsePercent ?
                        maxCollapsedHeight : fullHeight;

        int expandOffsetForMeasure;
        switch (expandState) {
            case STATE_COLLAPSED:
                expandOffsetForMeasure = currentHeight;
                break;
            case STATE_EXPANDED:
                expandOffsetForMeasure = fullHeight;
                break;
            default:
                // The cast assumes the progress animator already has float values. The click
                // handler sets them before it enters either animating state.
                final float animatorValue = (float) animationController.progressAnimator.getAnimatedValue();
                // For example, with progress 0.5, full 900 and current 300, collapsing gives 900 -
                // 300 = 600 and expanding gives 300 + 300 = 600.
                final float expandOffsetForAnimator = animatorValue * (fullHeight - currentHeight);
                if (expandState == STATE_COLLAPSING) {
                    expandOffsetForMeasure = (int) (fullHeight - expandOffsetForAnimator);
                } else {
                    expandOffsetForMeasure = (int) (currentHeight + expandOffsetForAnimator);
                }
        }

        // onLayout reads this value to place the button and the content view.
        expandOffset = expandOffsetForMeasure;

        //measure second view
        contentHeight = measureChildHeightWithMargins(widthMeasureSpec, heightMeasureSpec, expandOffsetForMeasure, contentView);

        //measure expand button
        if (currentHeight != fullHeight) {
            // The button is shown and measured only when there is something to collapse. When it
            // is GONE, its height counts as 0.
            expandButton.setVisibility(View.VISIBLE);
            expandButtonHeight = measureChildHeightWithMargins(widthMeasureSpec, heightMeasureSpec, 0, expandButton);
        } else {
            expandButton.setVisibility(View.GONE);
        }

        //calculate size
        width = Math.max(Math.max(getChildWidthWithMargins(expandableView), getChildWidthWithMargins(contentView)), getChildWidthWithMargins(expandButton)) + getPaddingLeft() + getPaddingRight();
        // The height covers the bottom of the content view, or the button if that is taller, plus
        // vertical padding.
        height = (Math.max(expandOffsetForMeasure + contentHeight, expandButtonHeight)) + getPaddingTop()
                + getPaddingBottom();

        setMeasuredDimension(Math.max(width, getSuggestedMinimumWidth()), Math.max(height, getSuggestedMinimumHeight()));
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        // Layout is skipped entirely until all three roles are present, matching onMeasure.
        if (!initState.isComplete()) {
            return;
        }
        final int contentPaddingLeft = getPaddingLeft();
        final int contentPaddingTop = getPaddingTop();
        //layout first child

        LayoutParams lp = (LayoutParams) expandableView.getLayoutParams();
        final int height = expandableView.getMeasuredHeight();
        final int width = expandableView.getMeasuredWidth();
        // The expandable view always gets its full measured height; the offset only decides where
        // the content view starts.
        int childTop = contentPaddingTop + lp.topMargin;
        expandableView.layout(contentPaddingLeft, childTop, contentPaddingLeft + width, childTop + height);

        //layout expand button
        childTop += expandOffset;
        final int buttonWidth = expandButton.getMeasuredWidth();
        final int buttonHeight = expandButton.getMeasuredHeight();
        // This centers the button over the expandable view's width, clamped at 0. For example,
        // with padding 16, width 400 and button width 56, the center is (416 + 16) / 2 = 216,
        // giving left 188.
        final int buttonLeft = Math.max(0, ((contentPaddingLeft + width) + contentPaddingLeft) / 2 - buttonWidth / 2);
        // The button straddles the line at expandOffset, half above and half below it.
        final int buttonTop = Math.max(0, childTop - buttonHeight / 2);

        expandButton.layout(buttonLeft, buttonTop, buttonLeft + buttonWidth, buttonTop + buttonHeight);

        //layout second child
        lp = (LayoutParams) contentView.getLayoutParams();
        final int height2Max = contentView.getMeasuredHeight();
        final int width2Max = contentView.getMeasuredWidth();
        // childTop already includes the padding, the expandable view's top margin and
        // expandOffset.
        childTop += lp.topMargin;
        contentView.layout(contentPaddingLeft, childTop, contentPaddingLeft + width2Max, childTop + height2Max);
    }

    /**
     * Records which roles have been filled, using bit 1 for the expandable view, 2 for the content
     * view and 4 for the button. It also stores each registered child in the matching field. Any
     * childType other than the first two is treated as the button. Once all three bits are set,
     * the button is brought to the front so it is drawn above both views.
     */
    public class InitializationState {

        public int typeMask = 0;

        public final void registerChild(@NonNull View child, @NonNull ExpandableViewContainer.LayoutParams params) {
            int mask;
            switch (params.childType) {
                case TYPE_EXPANDABLE_VIEW:
                    if (hasType(1)) {
                        throw new IllegalArgumentException("Only one expandable view can be added");
                    }
                    expandableView = child;
                    mask = 1;
                    break;
                case TYPE_CONTENT_VIEW:
                    if (hasType(1 << 1)) {
                        throw new IllegalArgumentException("Only one content view can be added");
                    }
                    contentView = child;
                    mask = 1 << 1;
                    break;
                default:
                    if (hasType(1 << 2)) {
                        throw new IllegalArgumentException("Only one expand button can be added");
                    }
                    expandButton = child;
                    mask = 1 << 2;
                    break;
            }

            typeMask |= mask;

            if (isComplete()) {
                bringChildToFront(expandButton);
            }

        }

        public final boolean isComplete() {
            return hasType(1) && hasType(1 << 1) && hasType(1 << 2);
        }

        public final boolean hasType(int mask) {
            return (typeMask & mask) == mask;
        }
    }

    /**
     * The role is fixed at construction. When read from XML, the attribute defaults to the
     * expandable view, and any value outside the three roles throws IllegalStateException.
     */
    public static class LayoutParams extends MarginLayoutParams {

        public final int childType;

        public LayoutParams(ViewGroup.LayoutParams source, int childType) {
            super(source);
            this.childType = childType;
        }

        public LayoutParams() {
            super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            childType = TYPE_EXPAND_BUTTON;
        }

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);

            TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ExpandableViewContainer_Layout);
            try {
                int type = attributes.getInt(0, TYPE_EXPANDABLE_VIEW);
                if (type == TYPE_EXPANDABLE_VIEW || type == TYPE_CONTENT_VIEW || type == TYPE_EXPAND_BUTTON) {
                    childType = type;
                } else {
                    throw new IllegalStateException(
                            "Invalid type for child of ExpandableViewContainer ("
                                    + type + ")");
                }
            } finally {
                attributes.recycle();
            }

        }

    }

    /**
     * Parcels the expand state as one int after the view's own state. Reading an unknown value
     * falls back to collapsed.
     */
    public static class SavedState extends View.BaseSavedState {
        @NonNull
        public static final Parcelable.Creator<ExpandableViewContainer.SavedState> CREATOR
                = new Parcelable.Creator<SavedState>() {
            @NonNull
            @Override
            public ExpandableViewContainer.SavedState createFromParcel(@NonNull Parcel in) {
                return new ExpandableViewContainer.SavedState(in);
            }

            @NonNull
            @Override
            public ExpandableViewContainer.SavedState[] newArray(int size) {
                return new ExpandableViewContainer.SavedState[size];
            }
        };

        public final int expandState;

        public SavedState(@NonNull Parcelable superState, int expandState) {
            super(superState);
            this.expandState = expandState;
        }

        public SavedState(@NonNull Parcel in) {
            super(in);
            int inExpandState = in.readInt();
            switch (inExpandState) {
                case STATE_COLLAPSED:
                case STATE_EXPANDING:
                case STATE_EXPANDED:
                case STATE_COLLAPSING:
                    break;
                default:
                    inExpandState = STATE_COLLAPSED;
            }

            this.expandState = inExpandState;
        }

        @Override
        public final void writeToParcel(@NonNull Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(expandState);
        }
    }

    /**
     * Runs the progress and rotation animators together as one set. Each progress update requests
     * layout, so onMeasure recomputes the offset from the animated value. When the set ends,
     * targetState decides the final state: collapsing ends collapsed at rotation 0, and any other
     * value ends expanded at rotation 180.
     */
    public class ExpandAnimationController {
        @NonNull
        public final ValueAnimator progressAnimator = new ValueAnimator();
        @NonNull
        public final ObjectAnimator rotationAnimator = new ObjectAnimator();
        @NonNull
        public final AnimatorSet animatorSet;
        public int targetState;

        public ExpandAnimationController(View view) {
            rotationAnimator.setTarget(view);
            animatorSet = new AnimatorSet();
            animatorSet.playTogether(progressAnimator, rotationAnimator);

            progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    requestLayout();
                }
            });

            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(@NonNull Animator animation) {
                    switch (targetState) {
                        case STATE_COLLAPSING:
                            expandState = STATE_COLLAPSED;
                            expandButton.setRotation(0f);
                            break;
                        default:
                            expandState = STATE_EXPANDED;
                            expandButton.setRotation(180f);
                            break;
                    }
                }
            });
        }
    }
}
