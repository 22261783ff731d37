/*
 * Handles a tap on one row of the informer lines list. A position below the visible line count
 * opens InformersOrderConfigurationActivity for that line, passing the line index, the widget id
 * and the row title, and waits for its result. Any other position opens the dialog for adding a
 * new line. The screen, settings, titles and widget id all come from the line listener.
 */
package ru.yandex.searchlib.widget.ext.preferences.informerlines;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.Collections;
import java.util.List;

import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.widget.ext.WidgetElementProviderImpl;
import ru.yandex.searchlib.widget.ext.elements.WidgetElement;
import ru.yandex.searchlib.widget.ext.preferences.informersorder.InformersOrderConfigurationActivity;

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
        // The listener must be an InformerLinesPreferencesScreen.LineClickListener; any other
        // implementation makes this cast throw ClassCastException.
        final InformerLinesPreferencesScreen.LineClickListener lineClickListener = (InformerLinesPreferencesScreen.LineClickListener) listener;
        final int lineCount = lineClickListener.settings.getVisibleCount();
        final InformerLinesPreferencesScreen screen = lineClickListener.screen;
        // Rows at or past the visible count act as the add-line row; with two visible lines,
        // position 2 opens the dialog.
        if (position < lineCount) {
            final List<WidgetElement> line = (List<WidgetElement>) screen.delegate.getSettings().items.get(position);
            // For a line with exactly one element, the element provider is created on first use
            // and that element is prepared.
            if (line.size() == 1) {
                if (screen.elementProvider == null) {
                    screen.elementProvider = new WidgetElementProviderImpl(screen.getContext(), Collections.emptyMap(),
                            SearchLibInternalCommon.getExtraComponents(), false);
                }
                screen.elementProvider.checkElement(line.get(0).getId());
            }
            // titles needs an entry for every visible position, or this index throws
            // ArrayIndexOutOfBoundsException.
            final String title = lineClickListener.titles[position];
            final Context context = screen.getContext();
            final Intent intent = new Intent(context, InformersOrderConfigurationActivity.class)
                    .putExtra("LINE", position)
                    .putExtra("appWidgetId", lineClickListener.appWidgetId)
                    .putExtra("TITLE", title);

            // start the order screen for a result with request code 1
            if (screen.getHost() == null) {
                throw new IllegalStateException("Fragment " + screen + " not attached to Activity");
            }
            // Because the fragment starts the activity, the result for request code 1 comes back
            // to this screen.
            screen.startActivityForResult(intent, 1);
        } else {
            // The dialog is shown through the screen's parent fragment manager, without a tag.
            new InformerLinesPreferencesScreen.AddNewLineDialog().show(screen.getParentFragmentManager(), null);
        }
    }
}
