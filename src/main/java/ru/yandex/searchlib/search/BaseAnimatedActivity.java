/*
 * Tells a subclass whether a window focus gain is the first one since the window was attached or a
 * later one. Attaching sets the flag, which is saved into and restored from the instance state.
 * The first focus gain calls onWindowFirstFocused and clears the flag, and later gains call
 * onWindowFocused.
 */
package ru.yandex.searchlib.search;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseAnimatedActivity extends AppCompatActivity {
    public boolean wasAttached = false;

    public abstract void onWindowFirstFocused();

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.wasAttached = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            this.wasAttached = savedInstanceState.getBoolean("was_attached", false);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("was_attached", this.wasAttached);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        // Focus losses are ignored, so neither callback runs when hasFocus is false.
        if (hasFocus) {
            if (this.wasAttached) {
                onWindowFirstFocused();
                this.wasAttached = false;
                return;
            }
            onWindowFocused();
        }
    }

    public void onWindowFocused() {
    }
}
