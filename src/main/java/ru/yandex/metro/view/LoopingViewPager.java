package ru.yandex.metro.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** A pager whose pages are shown in a loop: a page of the loop is chosen by its index in it. */
public class LoopingViewPager extends ViewPager {
    public LoopingViewPager(Context context) {
        super(context);
    }

    public LoopingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCurrentItemInLoop(int item, boolean smoothScroll) {
        int count = getAdapter() == null ? 0 : getAdapter().getCount();
        setCurrentItem(count == 0 ? item : Math.floorMod(item, count), smoothScroll);
    }
}
