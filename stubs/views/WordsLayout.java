// Stand-in for the suggest SDK's word layout (the maker's outside code; R8 left it as
// views.WordsLayout): lays its children out in rows, left to right, with the spacings given, in at
// most maxLines rows (one when singleLine); children that don't fit are not shown.
package views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class WordsLayout extends ViewGroup {
    public boolean singleLine;
    public int maxLines;
    public int horizontalSpacing;
    public int verticalSpacing;
    public int itemPadding;

    public WordsLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    private int rows() {
        return singleLine ? 1 : Math.max(1, maxLines);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int available = width - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int row = 0;
        int rowHeight = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childWidth = child.getMeasuredWidth();
            if (x > 0 && x + childWidth > available) {
                if (row + 1 >= rows()) {
                    break;
                }
                row++;
                height += rowHeight + verticalSpacing;
                x = 0;
                rowHeight = 0;
            }
            x += childWidth + horizontalSpacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        height += rowHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int available = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = getPaddingTop();
        int row = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            if (x > 0 && x + childWidth > available) {
                row++;
                y += rowHeight + verticalSpacing;
                x = 0;
                rowHeight = 0;
            }
            if (row >= rows()) {
                child.layout(0, 0, 0, 0);
                continue;
            }
            int left = getPaddingLeft() + x;
            child.layout(left, y, left + childWidth, y + child.getMeasuredHeight());
            x += childWidth + horizontalSpacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
