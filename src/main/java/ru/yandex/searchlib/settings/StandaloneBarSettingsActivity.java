/*
 * Shows the bar settings fragment on its own screen and lets a long press on the toolbar copy the
 * device UUID to the clipboard. On closing, it reports a success result and plays a custom exit
 * animation.
 */
package ru.yandex.searchlib.settings;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ru.yandex.searchlib.R;
import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.util.ViewUtils;

public class StandaloneBarSettingsActivity extends BaseBarSettingsActivity {

    @Override
    public final void finish() {
        // The result is set before super.finish so the caller receives OK.
        // overridePendingTransition must come after finish to replace the default exit animation.
        setResult(RESULT_OK);
        super.finish();
        overridePendingTransition(2130772003, 2130772009);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The toolbar comes from the layout set by the base onCreate, so this lookup depends on
        // super.onCreate having run first.
        final View toolbarView = findViewById(R.id.toolbar);
        ViewUtils.checkNotNull(toolbarView);
        final Toolbar toolbar = (Toolbar) toolbarView;
        toolbar.setLongClickable(true);
        toolbar.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(final View v) {
                final String uuid = SearchLibInternalCommon.getIdsProvider().getUuid();
                // With no UUID, nothing is shown or copied, but the long press is still consumed
                // by returning true.
                if (uuid != null) {
                    Toast toast = Toast.makeText(v.getContext(), "UUID in clipboard.",
                            Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    ((ClipboardManager) getSystemService(
                            Context.CLIPBOARD_SERVICE)).setPrimaryClip(
                            ClipData.newPlainText("uuid", uuid));
                }
                return true;
            }
        });
        final BarSettingsFragment fragment = new BarSettingsFragment();
        final FragmentManager fragmentManager = getSupportFragmentManager();
        final FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragment_container, fragment, null);
        transaction.commit();
    }
}
