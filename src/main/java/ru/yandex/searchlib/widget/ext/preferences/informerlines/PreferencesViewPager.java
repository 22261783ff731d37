/*
 * A ViewPager that accepts only a PreferencesViewPagerAdapter and sizes its height to the content
 * of the adapter's current page.
 */
package ru.yandex.searchlib.widget.ext.preferences.informerlines;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class PreferencesViewPager extends ViewPager {
    public PreferencesViewPager(final Context context,
                                final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec,
                                int heightMeasureSpec) {
        // When there is no adapter, no current fragment or no fragment view, the incoming height
        // spec is passed on unchanged.
        final PreferencesViewPagerAdapter currentAdapter =
                (PreferencesViewPagerAdapter) getAdapter();
        if (currentAdapter != null) {
            final Fragment primaryFragment = currentAdapter.primaryFragment;
            if (primaryFragment != null) {
                final View view = primaryFragment.getView();
                if (view != null) {
                    // the pager takes the height of the current page's content
                    final int widthPadding = getPaddingLeft() + getPaddingRight();
                    final int heightPadding = getPaddingTop() + getPaddingBottom();
                    // The page view is measured with child specs that subtract the pager padding
                    // and follow the view's own layout width and height.
                    final int wMeasureSpec = ViewGroup.getChildMeasureSpec(widthMeasureSpec, widthPadding, view.getLayoutParams().width);
                    final int hMeasureSpec = ViewGroup.getChildMeasureSpec(heightMeasureSpec, heightPadding, view.getLayoutParams().height);
                    view.measure(wMeasureSpec, hMeasureSpec);
                    // Padding is added back so the page fits inside it; a 300 px page with 8 px
                    // top and bottom padding makes the pager exactly 316 px tall.
                    final int height = view.getMeasuredHeight() + heightPadding;
                    heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setAdapter(final PagerAdapter adapter) {
        // This check keeps the cast in onMeasure valid; any other adapter, including null, is
        // rejected with IllegalArgumentException.
        if (!(adapter instanceof PreferencesViewPagerAdapter)) {
            throw new IllegalArgumentException("Adapter must be instance of PreferencesViewPagerAdapter");
        }

        super.setAdapter(adapter);
    }
}
