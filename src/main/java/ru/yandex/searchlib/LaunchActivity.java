package ru.yandex.searchlib;

import android.app.Activity;
import android.os.Bundle;

/**
 * The activity that the library's notification, widget and search links open; the deep link
 * handlers are handed it with the link. Nothing registers a handler in this build, so it closes.
 */
public class LaunchActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
