package ru.yandex.searchlib.widget.ext.preferences.informerlines;

import Z0.C;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.D_2;
import androidx.fragment.app.G_2;

import c.i_2;
import c.j_2;

import d.a_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.widget.ext.WidgetElementProviderImpl;
import ru.yandex.searchlib.widget.ext.elements.WidgetElement;
import ru.yandex.searchlib.widget.ext.preferences.informersorder.InformersOrderConfigurationActivity;

/**
 * Click handler for one line row. A row inside the visible count opens the order screen for that
 * line; any other row opens the add-line dialog.
 */
class InformersLineClickListener implements View.OnClickListener {
    public final InformerLinesPreferencesAdapter.OnElementsLineClickListener listener;
    public final int position;

    public InformersLineClickListener(final InformerLinesPreferencesAdapter.OnElementsLineClickListener listener,
                                      final int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public final void onClick(final View v) {
        // The listener must be the screen's line listener; any other implementation fails this
        // cast.
        final InformerLinesPreferencesScreen$1 lineClickListener = (InformerLinesPreferencesScreen$1) listener;
        final int lineCount = lineClickListener.settings.getVisibleCount();
        final InformerLinesPreferencesScreen screen = lineClickListener.screen;
        if (position < lineCount) {
            final List<WidgetElement> line = screen.delegate.getSettings().items.get(position);
            // For a line with at most one element, the element provider is created on first use
            // and that element is prepared.
            if (line.size() <= 1) {
                if (screen.elementProvider == null) {
                    screen.elementProvider = new WidgetElementProviderImpl(screen.e(), Collections.emptyMap(),
                            SearchLibInternalCommon.getInformersConfig(), false);
                }
                screen.elementProvider.prepareElement(line.get(0).getId());
            }
            final String title = lineClickListener.titles[position];
            final Context context = screen.e();
            final Intent intent = new Intent(context, InformersOrderConfigurationActivity.class)
                    .putExtra("LINE", position)
                    .putExtra("appWidgetId", lineClickListener.appWidgetId)
                    .putExtra("TITLE", title);

            // start the order screen for a result with request code 1
            if (screen.u == null) {
                throw new IllegalStateException(C.r("Fragment ", screen, " not attached to Activity"));
            }
            final G_2 fragmentManager = screen.g();
            if (fragmentManager.z == null) {
                throw new IllegalStateException("Starting activity with a requestCode requires a FragmentActivity host");
            }
            final D_2 launchedFragment = new D_2();
            launchedFragment.b = screen.g;
            launchedFragment.c = 1;
            // A record with request code 1 is appended before the launch.
            fragmentManager.C_2.addLast(launchedFragment);
            final i_2 launcher = fragmentManager.z;
            final j_2 registry = launcher.a;
            final LinkedHashMap keyToRequestCode = registry.b;
            final String key = launcher.b;
            final Object registeredRequestCode = keyToRequestCode.get(key);
            final a_2 contract = launcher.c;
            if (registeredRequestCode == null) {
                throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with contract "
                        + contract + " and input " + intent
                        + ". You must ensure the ActivityResultLauncher is registered before calling launch().");
            }
            final int requestCode = ((Number) registeredRequestCode).intValue();
            final ArrayList launchedKeys = registry.d;
            // The key is recorded as launched before the call and removed again if the launch
            // throws, so a failed launch leaves no stale entry.
            launchedKeys.add(key);
            try {
                registry.b(requestCode, contract, intent);
            } catch (Exception e) {
                launchedKeys.remove(key);
                throw e;
            }
        } else {
            new InformerLinesPreferencesScreen.AddNewLineDialog().N(screen.t, null);
        }
    }
}
