/*
 * Arranges child views left to right in rows and starts a new row when the next child plus its
 * horizontal margins would pass the width left after padding. onMeasure and onLayout each apply
 * the same wrapping rule on their own, so a change to one must be made in the other too, or the
 * measured height will not match where children are placed. Two styled attributes give the gap
 * after each child in a row and the gap between rows. Every child must carry FlowLayoutParams,
 * because both passes cast to it.
 */
package ru.yandex.searchlib.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import ru.yandex.searchlib.widget.ext.R;

/**
 * Lays out children in rows, wrapping to the next row when a child does not fit.
 */
public class SearchlibFlowLayout extends ViewGroup {

    /**
     * Pixel gap added after every child in a row, including the last one. It is read from the
     * style and is 0 when not set.
     */
    private int horizontalPadding;
    /**
     * Pixel gap between consecutive rows. It is not added above the first row or below the last
     * one.
     */
    private int verticalPadding;

    public SearchlibFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchlibFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(context, attrs, defStyleAttr);
    }

    private void loadAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SearchlibFlowLayout,
                defStyleAttr, 0);

        horizontalPadding = typedArray.getDimensionPixelOffset(
                R.styleable.SearchlibFlowLayout_searchlib_horizontalPadding, 0);
        verticalPadding = typedArray.getDimensionPixelOffset(
                R.styleable.SearchlibFlowLayout_searchlib_verticalPadding, 0);

        // The TypedArray is returned to the pool here, so every attribute must be read before this
        // call.
        typedArray.recycle();
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new FlowLayoutParams(getContext(), attrs);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof FlowLayoutParams;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int paddingHorizontal = getPaddingLeft() + getPaddingRight();
        final int paddingVertical = getPaddingTop() + getPaddingBottom();
        // When the width is UNSPECIFIED, resolveSpecSize returns Integer.MAX_VALUE, so no row ever
        // wraps and all children share one line.
        final int maxLineWidth = resolveSpecSize(widthMeasureSpec) - paddingHorizontal;

        int width = paddingHorizontal;
        int height = paddingVertical;
        int currentLineWidth = 0;
        int currentLineHeight = 0;

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);

            // The width used is passed as 0, so each child may take the full row width. The height
            // used is the total of the rows completed so far, so a child with AT_MOST height gets
            // only the space that remains.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec,
                    height - paddingVertical);
            final FlowLayoutParams lp = (FlowLayoutParams) child.getLayoutParams();
            final int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;

            // A child wraps only when the row already holds something, so a child wider than
            // maxLineWidth sits alone on its own row. currentLineWidth already includes the gap
            // after the previous child. Example with maxLineWidth 100, gap 10 and children 40
            // wide: 0→50, then 50+40=90 fits and the row reaches 100, then 100+40=140 wraps.
            if (currentLineWidth > 0 && currentLineWidth + childWidth > maxLineWidth) {
                height += verticalPadding + currentLineHeight;
                currentLineWidth = 0;
                currentLineHeight = 0;
            }

            currentLineWidth += childWidth + horizontalPadding;
            if (child.getMeasuredHeight() > currentLineHeight) {
                currentLineHeight = child.getMeasuredHeight();
            }

            // The width reported includes the trailing horizontalPadding of the widest row.
            if (currentLineWidth + paddingHorizontal > width) {
                width = currentLineWidth + paddingHorizontal;
            }
        }
        // The last row adds its height without a following vertical gap.
        height += currentLineHeight;
        setMeasuredDimension(resolveSizeAndState(width, widthMeasureSpec, 0),
                resolveSizeAndState(height, heightMeasureSpec, 0));
    }

    /**
     * Turns a width spec into the widest a row may be. EXACTLY and AT_MOST give the spec size, and
     * UNSPECIFIED gives no limit.
     */
    private int resolveSpecSize(int widthMeasureSpec) {
        int maxWidth;

        switch (MeasureSpec.getMode(widthMeasureSpec)) {
            default:
                maxWidth = Integer.MAX_VALUE;
                break;
            case MeasureSpec.EXACTLY:
            case MeasureSpec.AT_MOST:
                maxWidth = MeasureSpec.getSize(widthMeasureSpec);
                break;
        }
        return maxWidth;
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new FlowLayoutParams(p);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new FlowLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @SuppressWarnings("SuspiciousNameCombination")
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        int left = getPaddingLeft();
        int top = getPaddingTop();

        final int availableWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int lineHeight = 0;

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            FlowLayoutParams lp = (FlowLayoutParams)child.getLayoutParams();

            final int childWidth = child.getMeasuredWidth();
            final int childHeight = child.getMeasuredHeight();

            // Same wrap test as in onMeasure. left > paddingLeft means the row is not empty, and
            // left already counts the gap after the previous child.
            if (left > getPaddingLeft()
                    && left - getPaddingLeft() + childWidth + lp.leftMargin + lp.rightMargin > availableWidth) {
                left = getPaddingLeft();
                top += verticalPadding + lineHeight;
                lineHeight = 0;
            }
            final int childLeft = left + lp.leftMargin;
            final int childTop = top + lp.topMargin;
            final int childRight = childLeft + childWidth;
            final int childBottom = childTop + childHeight;

            child.layout(childLeft, childTop, childRight, childBottom);

            // next iteration
            left += childWidth + lp.rightMargin + lp.leftMargin + horizontalPadding;
            // Row height uses measured heights without top or bottom margins, the same as
            // onMeasure.
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    /**
     * LayoutParams for {@link SearchlibFlowLayout}.
     */
    public static class FlowLayoutParams extends ViewGroup.MarginLayoutParams {

        public FlowLayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public FlowLayoutParams(int width, int height) {
            super(width, height);
        }

        /**
         * Used to convert foreign layout params. Only width and height carry over, and the margins
         * start at zero.
         */
        public FlowLayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
