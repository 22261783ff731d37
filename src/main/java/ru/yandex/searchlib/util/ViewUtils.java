/*
 * Every find and require method goes through checkNotNull, which returns its argument unchanged or
 * throws IllegalStateException on null. A missing id therefore fails right at the lookup rather
 * than as a NullPointerException somewhere later. Most remaining methods are aliases: checkView,
 * requireView and requireNonNull; findViewById and findRequiredView over findView; setUpWindow,
 * setupActivity and prepareActivity over setupWindow.
 */
package ru.yandex.searchlib.util;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/** View lookups that fail loudly on a missing view, and small view and window helpers. */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            // The message is the same for every lookup and does not name the id, so a stack trace
            // is needed to tell which view was missing.
            throw new IllegalStateException("Required view is missing");
        }
        return value;
    }

    public static <T> T checkView(T view) {
        return checkNotNull(view);
    }

    public static <T> T requireView(T view) {
        return checkNotNull(view);
    }

    public static <T> T requireNonNull(T view) {
        return checkNotNull(view);
    }

    public static View findView(Activity activity, int id) {
        // This searches the activity window's view hierarchy; the View overload below searches the
        // root and its descendants only.
        return checkNotNull(activity.findViewById(id));
    }

    public static View findView(View root, int id) {
        return checkNotNull(root.findViewById(id));
    }

    public static View findViewById(Activity activity, int id) {
        return findView(activity, id);
    }

    public static View findViewById(View root, int id) {
        return findView(root, id);
    }

    public static View findRequiredView(View root, int id) {
        return findView(root, id);
    }

    public static void addGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        // The listener fires on every layout pass until the caller removes it.
        view.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

    public static void setBackground(View view, Drawable background) {
        // View.setBackground exists from API 16 on; a null drawable removes the background.
        view.setBackground(background);
    }

    /** The activity's window fills the screen's width and height. */
    public static void setupWindow(Activity activity) {
        activity.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public static void setUpWindow(Activity activity) {
        setupWindow(activity);
    }

    public static void setupActivity(Activity activity) {
        setupWindow(activity);
    }

    public static void prepareActivity(Activity activity) {
        setupWindow(activity);
    }
}
