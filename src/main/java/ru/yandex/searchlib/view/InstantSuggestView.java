/*
 * Lays out suggestion text views in wrapped rows, capped at maxLines rows, with one fact view
 * below them. Child 0 is always the fact view inflated in init; children from index 1 are
 * suggestion views, either rebound or taken from the recycler. Changing the adapter or the text
 * size sets dirty, so the next onMeasure rebinds from the adapter through measureWithAdapter;
 * otherwise, if the width is unchanged, measureChildrenOnly re-sums the existing children.
 * onLayout then places the children with the same wrapping rule. Static accessors expose fields
 * and addViewInLayout to helper classes that create views and handle clicks and data changes.
 */
package ru.yandex.searchlib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import unnamed.ColorIds;
import unnamed.ResourceIds;
import unnamed.LayoutIds;
import unnamed.StyleIds;
import unnamed.FactItem;
import unnamed.Logger;
import unnamed.FactObserver;
import unnamed.SuggestFactClickListener;
import unnamed.FactAdapter;
import unnamed.DataObserver;
import unnamed.ViewRecycler;
import unnamed.ClickListener;
import androidx.core.content.ContextCompat;

public class InstantSuggestView extends ViewGroup {

    /**
     * Shared by both measure paths and adjusted in place by onMeasure; before padding is added its
     * right and bottom hold the content size.
     */
    private final Rect contentRect = new Rect();
    /**
     * Supplies suggestion views when the adapter has more items than there are children;
     * removeChildrenFrom relies on recycle detaching each view, since its loop ends only when the
     * child count drops.
     */
    private final ViewRecycler viewRecycler = new ViewRecycler(this, null);

    /**
     * Caps the number of suggestion rows; with a value of 0 or less onLayout places no
     * suggestions.
     */
    private int maxLines = 2;
    private int lineSpacing = 0;
    private int suggestMargin = 0;
    private int suggestTextSize;

    private int suggestTextColor = Color.BLACK;
    private Drawable suggestBackground = null;


    /**
     * When set, the next onMeasure rebinds from the adapter instead of reusing the current
     * children.
     */
    private boolean dirty = false;
    private FactAdapter adapter;
    private View factView;
    /**
     * Content width used by the last adapter bind; a different width forces a rebind because it
     * can change how many suggestions fit.
     */
    private int lastWidth = 0;
    /**
     * Registered on the current adapter in setAdapter and unregistered from the previous one.
     */
    private final DataObserver observer = new FactObserver(this);
    private ClickListener factClickListener;
    private ClickListener suggestClickListener;

    // Accessors used by the helper classes that create suggestion views and handle clicks and data changes
    public static ClickListener getFactClickListener(InstantSuggestView view) {
        return view.factClickListener;
    }

    public static boolean addChildInLayout(InstantSuggestView view, View child, int index, ViewGroup.LayoutParams params) {
        return view.addViewInLayout(child, index, params);
    }

    public static boolean setDirty(InstantSuggestView view, boolean dirty) {
        view.dirty = dirty;
        return dirty;
    }

    public static int getSuggestTextColor(InstantSuggestView view) {
        return view.suggestTextColor;
    }

    public static int getSuggestTextSize(InstantSuggestView view) {
        return view.suggestTextSize;
    }

    public static ClickListener getSuggestClickListener(InstantSuggestView view) {
        return view.suggestClickListener;
    }

    public static Drawable getSuggestBackground(InstantSuggestView view) {
        return view.suggestBackground;
    }

    public InstantSuggestView(Context context) {
        super(context);
        init(context);
    }

    public InstantSuggestView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        readAttributes(context, attrs);
    }

    public InstantSuggestView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
        readAttributes(context, attrs);
    }

    private void init(Context context) {
        // The default is 14 dp converted to pixels and kept at least 1 px; at a density of 2.0
        // this gives 28 px.
        suggestTextSize = Math.max(1, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, context.getResources().getDisplayMetrics()));

        // Inflated without attaching, then appended with addViewInLayout at index -1; no other
        // child exists yet, so it becomes child 0, which the other methods assume.
        factView = LayoutInflater.from(context).inflate(LayoutIds.suggest_fact, this, false);
        addViewInLayout(factView, -1, factView.getLayoutParams());

        factView.setOnClickListener(new SuggestFactClickListener(this));
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, StyleIds.InstantSuggestView);
        if (attributes != null) {
            // getIndex visits only the attributes actually set, so unset ones keep the defaults
            // from the field initializers and init.
            for (int i = 0; i < attributes.getIndexCount(); ++i) {
                int attr = attributes.getIndex(i);
                if (attr == StyleIds.InstantSuggestView_maxLines) {
                    maxLines = attributes.getInteger(attr, 2);
                } else if (attr == StyleIds.InstantSuggestView_suggestMargin) {
                    suggestMargin = attributes.getDimensionPixelSize(attr, 0);
                } else if (attr == StyleIds.InstantSuggestView_lineSpacing){
                    lineSpacing = attributes.getDimensionPixelSize(attr, 0);
                } else if (attr == StyleIds.InstantSuggestView_suggestTextSize){
                    // The current size is the default, so setSuggestTextSize, which marks dirty
                    // and requests layout, runs only when the attribute gives a different pixel
                    // size.
                    int textSize = attributes.getDimensionPixelSize(attr, suggestTextSize);
                    if (textSize != suggestTextSize){
                        setSuggestTextSize(textSize);
                    }
                } else if (attr == StyleIds.InstantSuggestView_suggestBackground){
                    suggestBackground = attributes.getDrawable(attr);
                } else if (attr == StyleIds.InstantSuggestView_suggestTextColor){
                    suggestTextColor = attributes.getColor(attr, Color.BLACK);
                }
            }
            attributes.recycle();
        }
    }

    public void setAdapter(FactAdapter adapter) {
        // Moving the observer means only the current adapter notifies this view; passing null just
        // detaches it, and the next measure then removes every suggestion and hides the fact view.
        if (this.adapter != null) {
            this.adapter.unregisterObserver(observer);
        }

        this.adapter = adapter;

        if (this.adapter != null) {
            this.adapter.registerObserver(observer);
        }

        dirty = true;
        requestLayout();
    }

    public void setSuggestTextSize(int suggestTextSize) {
        this.suggestTextSize = suggestTextSize;
        dirty = true;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int verticalPadding = getPaddingTop() + getPaddingBottom();

        // Content width available for suggestions is the spec size minus padding, at least 0;
        // UNSPECIFIED leaves no wrap limit, so Integer.MAX_VALUE is used.
        final int size;
        switch (MeasureSpec.getMode(widthMeasureSpec)) {
            case MeasureSpec.AT_MOST:
            case MeasureSpec.EXACTLY:
                size = Math.max(MeasureSpec.getSize(widthMeasureSpec) - horizontalPadding, 0);
                break;
            case MeasureSpec.UNSPECIFIED:
            default:
                size = Integer.MAX_VALUE;
                break;
        }

        final Rect rect;
        // The cheap path only re-sums the existing children's sizes, so it is used only when
        // nothing marked the view dirty and the width equals the one of the last bind.
        if (!dirty && lastWidth == size) {
            rect = measureChildrenOnly(size);
        } else {
            rect = measureWithAdapter(size, widthMeasureSpec, heightMeasureSpec);
            dirty = false;
            lastWidth = size;
            // Redraws because the bound content may have changed.
            invalidate();
        }

        // The rect's left is 0, so right is the width: content plus padding for UNSPECIFIED,
        // capped by the spec for AT_MOST, the spec size for EXACTLY. For example content 300,
        // padding 16 and AT_MOST 250 give 250.
        switch (MeasureSpec.getMode(widthMeasureSpec)) {
            case MeasureSpec.UNSPECIFIED:
                rect.right += horizontalPadding;
                break;
            case MeasureSpec.AT_MOST:
                rect.right = Math.min(rect.right + horizontalPadding, MeasureSpec.getSize(widthMeasureSpec));
                break;
            case MeasureSpec.EXACTLY:
                rect.right = MeasureSpec.getSize(widthMeasureSpec);
                break;
            default:
                Logger.log("Unknown mode:" + MeasureSpec.getMode(widthMeasureSpec));
        }

        // Padding is added only when there is content, so an empty view measures 0 high instead of
        // its padding, except under EXACTLY.
        switch (MeasureSpec.getMode(heightMeasureSpec)) {
            case MeasureSpec.UNSPECIFIED:
                if (rect.height() != 0) {
                    rect.bottom += verticalPadding;
                }
                break;
            case MeasureSpec.AT_MOST:
                rect.bottom = Math.min(rect.height() != 0 ? rect.bottom + verticalPadding : 0, MeasureSpec.getSize(heightMeasureSpec));
                break;
            case MeasureSpec.EXACTLY:
                rect.bottom = MeasureSpec.getSize(heightMeasureSpec);
                break;
            default:
                Logger.log("Unknown measureSpec" + MeasureSpec.getMode(heightMeasureSpec));
        }


        setMeasuredDimension(rect.width(), rect.height());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;

        // Starts at 1 to skip the fact view. A child that would cross the right padding edge moves
        // to a new row, mirroring the wrapping of the measure passes.
        for (int i = 1; i < getChildCount() && 0 < maxLines; ++i) {
            View child = getChildAt(i);
            if (x + child.getMeasuredWidth() > getMeasuredWidth() - getPaddingRight()) {
                y += rowHeight + lineSpacing;
                rowHeight = 0;
                x = getPaddingLeft();
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + suggestMargin;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }

        // Adds the last row's height so the fact view starts below all suggestion rows,
        // lineSpacing lower.
        y += rowHeight;

        if (factView.getVisibility() != GONE) {
            y += lineSpacing;
            x = getPaddingLeft();
            factView.layout(x, y, x + factView.getMeasuredWidth(), y + factView.getMeasuredHeight());
        }
    }

    private Rect measureWithAdapter(int measuredWidth, int widthMeasureSpec, int heightMeasureSpec) {
        // Built from empty: right tracks the widest row, bottom the summed row heights plus
        // spacing.
        contentRect.setEmpty();

        if (adapter == null) {
            removeChildrenFrom(1);
            factView.setVisibility(GONE);
            return contentRect;
        }

        int count = adapter.getCount();
        int rowWidth = 0;
        int rowHeight = 0;
        int row = 0;
        // Index of the next suggestion view, starting past the fact view; existing children are
        // rebound before new ones come from the recycler.
        int child = 1;
        for (int i = 0; i < count; ++i) {
            FactItem item = adapter.getItem(i);
            // Items with a caption are facts, not suggestions; they are skipped here, and the
            // first of them goes to the fact view.
            if (!TextUtils.isEmpty(item.getCaption())) {
                continue;
            }
            final TextView view;
            if (child < getChildCount()) {
                view = (TextView) getChildAt(child);
            } else {
                view = viewRecycler.obtain();
            }
            view.setText(item.getSuggestText());
            view.setTag(item);
            measureChild(view, widthMeasureSpec, heightMeasureSpec);

            // When the view would overflow the width a new row starts; reaching maxLines stops
            // binding without incrementing child, so this view and all later items are dropped.
            // With width 200, margin 8 and views 90 wide, rowWidth goes 98 then 196, and the third
            // needs 286, so it wraps to row 1.
            if (rowWidth + view.getMeasuredWidth() > measuredWidth) {
                ++row;
                if (row == maxLines) {
                    break;
                }
                // rowWidth carries a trailing margin after its last view, which is subtracted to
                // get the row's real width.
                contentRect.right = Math.max(contentRect.right, rowWidth - suggestMargin);
                contentRect.bottom += rowHeight + lineSpacing;

                rowWidth = view.getMeasuredWidth() + suggestMargin;
                rowHeight = view.getMeasuredHeight();
            } else {
                rowWidth += view.getMeasuredWidth() + suggestMargin;
                rowHeight = Math.max(rowHeight, view.getMeasuredHeight());
            }
            ++child;
        }

        // Drops children left over from a bind that held more suggestions, and the view that did
        // not fit.
        removeChildrenFrom(child);

        contentRect.right = Math.max(contentRect.right, rowWidth - suggestMargin);
        contentRect.bottom += rowHeight;

        // Only the first captioned item is shown; the fact view widens the content if it is wider
        // than every row and sits lineSpacing below them.
        FactItem factItem = findFactItem(adapter);
        if (factItem != null) {
            factView.setVisibility(VISIBLE);
            bindFact(factItem);
            measureChild(factView, widthMeasureSpec, heightMeasureSpec);
            contentRect.right = Math.max(contentRect.right, factView.getMeasuredWidth());
            contentRect.bottom += lineSpacing + factView.getMeasuredHeight();
        } else {
            factView.setVisibility(GONE);
        }

        return contentRect;
    }

    private FactItem findFactItem(FactAdapter adapter) {
        int count = adapter.getCount();
        FactItem item;
        for (int i = 0; i < count; ++i) {
            item = adapter.getItem(i);
            if (!TextUtils.isEmpty(item.getCaption())) {
                return item;
            }
        }
        return null;
    }

    /**
     * Reuses the sizes measured during the last bind without calling measureChild, and applies no
     * maxLines cap because the children present already passed it in that bind.
     */
    private Rect measureChildrenOnly(int measuredWidth) {
        contentRect.setEmpty();

        int rowWidth = 0;
        int rowHeight = 0;
        int child = 1;

        while (child < getChildCount()) {
            View view = getChildAt(child);
            if (rowWidth + view.getMeasuredWidth() > measuredWidth) {
                contentRect.right = Math.max(contentRect.right, rowWidth - suggestMargin);
                contentRect.bottom += rowHeight + lineSpacing;

                rowWidth = view.getMeasuredWidth() + suggestMargin;
                rowHeight = view.getMeasuredHeight();
            } else {
                rowWidth += view.getMeasuredWidth() + suggestMargin;
                rowHeight = Math.max(rowHeight, view.getMeasuredHeight());
            }
            ++child;
        }

        contentRect.right = Math.max(contentRect.right, rowWidth - suggestMargin);
        contentRect.bottom += rowHeight;

        if (factView.getVisibility() != GONE) {
            contentRect.right = Math.max(contentRect.right, factView.getMeasuredWidth());
            contentRect.bottom += lineSpacing + factView.getMeasuredHeight();
        }

        return contentRect;
    }

    /**
     * Removes children from the end until only the first from remain; removeChildrenFrom(1) keeps
     * just the fact view.
     */
    private void removeChildrenFrom(int from) {
        while (getChildCount() > from) {
            TextView view = (TextView) getChildAt(getChildCount() - 1);
            viewRecycler.recycle(view);
        }
    }

    private void bindFact(FactItem factItem) {
        TextView factQueryTextView = (TextView) factView.findViewById(ResourceIds.fact_query);
        String query = factItem.getQuery();
        final CharSequence text;
        // A fact with a link gets its whole query underlined and tinted with the link color;
        // otherwise the plain query is shown.
        if (factItem.getLink() != null) {
            SpannableString queryString = new SpannableString(query);
            text = queryString;
            queryString.setSpan(new UnderlineSpan(), 0, text.length(), 0);
            queryString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), ColorIds.query_completion_link_text_color)), 0, text.length(), 0);
        } else {
            text = query;
        }
        factQueryTextView.setText(text);
        TextView factTextTextView = (TextView) factView.findViewById(ResourceIds.fact_text);
        factTextTextView.setText(factItem.getFactText());
        // The fact item is stored as the tag, as each suggestion view stores its item, so it can
        // be read back from the view.
        factView.setTag(factItem);
    }

    public void setSuggestClickListener(ClickListener suggestClickListener) {
        this.suggestClickListener = suggestClickListener;
    }

    public void setFactClickListener(ClickListener factClickListener) {
        this.factClickListener = factClickListener;
    }
}
