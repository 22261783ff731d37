/*
 * Base settings activity that sets the shared layout and toolbar; subclasses call super.onCreate
 * first so the toolbar and fragment container exist before they use them.
 */
package ru.yandex.searchlib.settings;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import ru.yandex.searchlib.util.ToolbarHelper;

public abstract class BaseBarSettingsActivity extends AppCompatActivity {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131624139);
        ToolbarHelper.setUpToolbar(this);
    }
}
