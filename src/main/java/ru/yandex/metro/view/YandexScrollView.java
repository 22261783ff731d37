/*
 * A ScrollView that passes itself and one color resource to ViewThemer.apply at the end of every
 * constructor, so the theming applies however the view is created.
 */
package ru.yandex.metro.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ScrollView;

import unnamed.ViewThemer;

public class YandexScrollView extends ScrollView {

    public YandexScrollView(Context context) {
        super(context);
        applyTheme();
    }

    public YandexScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTheme();
    }

    public YandexScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyTheme();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public YandexScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        applyTheme();
    }

    /**
     * Called after super in each constructor, once resources are reachable through the view.
     */
    private void applyTheme() {
        ViewThemer.apply(this, getResources().getColor(2131624075));
    }
}
