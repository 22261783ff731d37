/*
 * Hosts a SettingsFragment under a toolbar with an up arrow; launchSettings starts it for a result
 * with the "sources" extra set. finish always sets RESULT_OK before closing with a slide-out
 * transition, so the caller sees success whichever way the screen is left.
 */
package ru.yandex.searchlib.lamesearch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import unnamed.AnimIds;
import unnamed.ResourceIds;
import unnamed.LayoutIds;
import unnamed.SearchLib;
import unnamed.NavigationClickListener;
import unnamed.ToolbarLongClickListener;
import unnamed.SettingsFragment;

public class MainSettingsActivity extends AppCompatActivity {
    public static void launchSettings(final Activity from, final int requestCode) {
        final Intent intent = new Intent(from, MainSettingsActivity.class);
        intent.putExtra("sources", true);
        from.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Throws before super.onCreate when the library runs standalone, so no layout is ever set
        // in that mode.
        if (SearchLib.isStandalone()) {
            throw new UnsupportedOperationException("Supported only in library mode");
        }

        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.lamesearch_z_settings_main);
        setupToolbar();

        final SettingsFragment fragment = new SettingsFragment();
        // Uses the platform fragment manager to put the fragment in the settings container.
        getFragmentManager().beginTransaction()
                .replace(ResourceIds.settings_fragment_container, fragment)
                .commit();
    }

    private void setupToolbar() {
        final Toolbar toolbar = (Toolbar) findViewById(ResourceIds.toolbar);

        setSupportActionBar(toolbar);

        final ActionBar actionBar = getSupportActionBar();
        // The action bar is non-null here because setSupportActionBar was just called with the
        // toolbar.
        actionBar.setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
        toolbar.setLongClickable(true);
        toolbar.setOnLongClickListener(new ToolbarLongClickListener(this));
    }

    @Override
    public void finish() {
        setResult(Activity.RESULT_OK);
        super.finish();
        // The transition override comes after super.finish so it applies to this closing
        // animation.
        overridePendingTransition(AnimIds.not_animate, AnimIds.slide_out_left);
    }
}
