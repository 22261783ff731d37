/*
 * A ViewPager that passes itself and one color resource to ViewThemer.apply at the end of both
 * constructors.
 */
package ru.yandex.metro.view;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;

import unnamed.ViewThemer;

public class YandexViewPager extends ViewPager {

    public YandexViewPager(final Context context) {
        super(context);
        applyTheme();
    }

    public YandexViewPager(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        applyTheme();
    }

    private void applyTheme() {
        ViewThemer.apply(this, getResources().getColor(2131624075));
    }
}
