/*
 * A ViewPager that accepts only a PreferencesAdapter and takes its height from the preference
 * screen that adapter currently shows. It measures that screen's view itself, then hands ViewPager
 * an exact height, so the pager wraps the visible page instead of filling its parent.
 */
package ru.yandex.searchlib.widget.ext.preferences;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class PreferencesViewPager extends ViewPager {

    public PreferencesViewPager(Context context) {
        super(context);
    }

    public PreferencesViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        // A null adapter also fails this check, so the pager cannot be cleared with
        // setAdapter(null).
        if (!(adapter instanceof PreferencesAdapter)) {
            throw new IllegalArgumentException("Adapter must be instance of PreferencesViewPagerAdapter");
        }
        super.setAdapter(adapter);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        PreferencesAdapter adapter = (PreferencesAdapter) getAdapter();
        if (adapter != null) {
            final PreferenceScreen currentScreen = adapter.getCurrentScreen();
            if (currentScreen != null) {
                final View screenView = currentScreen.getView();
                if (screenView != null) {
                    final int paddingHoriz = getPaddingLeft() + getPaddingRight();
                    final int paddingVert = getPaddingTop() + getPaddingBottom();
                    // The screen view is measured with the pager's own specs minus its padding,
                    // and its layout params decide MATCH_PARENT or WRAP_CONTENT behaviour.
                    screenView.measure(
                            getChildMeasureSpec(widthMeasureSpec, paddingHoriz,
                                    screenView.getLayoutParams().width),
                            getChildMeasureSpec(heightMeasureSpec, paddingVert,
                                    screenView.getLayoutParams().height));
                    final int height = screenView.getMeasuredHeight();
                    // The pager becomes exactly as tall as the current page plus padding. Without
                    // an adapter, screen or view, the spec the pager received is passed on
                    // unchanged.
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(height + paddingVert, MeasureSpec.EXACTLY);
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
