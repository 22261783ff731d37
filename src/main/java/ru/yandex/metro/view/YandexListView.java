/*
 * A ListView that passes itself and one color resource to ViewThemer.apply at the end of every
 * constructor, so the theming applies however the view is created.
 */
package ru.yandex.metro.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ListView;

import unnamed.ViewThemer;

public class YandexListView extends ListView {

    public YandexListView(Context context) {
        super(context);
        applyTheme();
    }

    public YandexListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTheme();
    }

    @SuppressWarnings("UnusedDeclaration")
    public YandexListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyTheme();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public YandexListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        applyTheme();
    }

    /**
     * Called after super in each constructor, once the view and its resources are available.
     */
    private void applyTheme() {
        ViewThemer.apply(this, getResources().getColor(2131624075));
    }
}
