/*
 * Shows the informer lines from the configuration activity's settings as a draggable RecyclerView
 * list. The adapter gets each line's label, a separator and the visible count. onViewCreated ties
 * a PreferenceScreenDelegate to the host WidgetConfigurationActivity, adds this fragment to the
 * activity's listeners, then builds the items controller and binds. onDestroyView removes it from
 * the listeners and clears the delegate's activity links. AddNewLineDialog raises the visible
 * count and notifies every listener. A successful result for request code 1 reloads the settings
 * and renders the preview.
 */
package ru.yandex.searchlib.widget.ext.preferences.informerlines;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import ru.yandex.searchlib.widget.ext.R;
import ru.yandex.searchlib.widget.ext.WidgetElementProviderImpl;
import ru.yandex.searchlib.widget.ext.preferences.BaseDeactivateItemDecoration;
import ru.yandex.searchlib.widget.ext.preferences.PreferencesItemsListController;
import ru.yandex.searchlib.widget.ext.preferences.WidgetPreviewSettingsChangeListener;

/**
 * The widget settings' "lines" page: the informer lines, each as its elements' titles, dragged to
 * reorder; a line within the shown count opens its order screen, any other adds a line. Listens to
 * the configuration activity's settings resets, and rebinds to the new settings.
 */
public class InformerLinesPreferencesScreen extends Fragment implements WidgetPreviewSettingsChangeListener {

    public PreferenceScreenDelegate delegate;
    public WidgetElementProviderImpl elementProvider;
    public PreferencesItemsListController<InformerLinesPreferencesAdapter> itemsController;
    public RecyclerView recyclerView;

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        recyclerView = new RecyclerView(inflater.getContext());
        // Turned off so this list takes no part in nested scrolling with a scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        return recyclerView;
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host must be a WidgetConfigurationActivity, or this cast throws.
        final WidgetConfigurationActivity activity = (WidgetConfigurationActivity) requireActivity();
        delegate = new PreferenceScreenDelegate(0);
        delegate.activity = activity;
        delegate.configurationActivity = activity;
        // All three links point at the same activity. delegate.getSettings() is read only after
        // they are set.
        delegate.attachedActivity = activity;
        // The listener stays registered until onDestroyView removes it. Until then, the activity
        // and AddNewLineDialog keep calling this fragment.
        activity.listeners.add(this);
        // The decoration gets the visible count as it stands at view creation.
        itemsController = new PreferencesItemsListController<>(recyclerView, activity,
                new BaseDeactivateItemDecoration(activity, delegate.getSettings().getVisibleCount()) {
                }, true);
        // bindSettings needs itemsController, so it runs last.
        bindSettings();
    }

    @Override
    public void onDestroyView() {
        // The guard skips cleanup when onViewCreated never ran or cleanup already happened.
        if (delegate != null && delegate.configurationActivity != null) {
            delegate.configurationActivity.listeners.remove(this);
            delegate.configurationActivity = null;
            // With attachedActivity null, later onPreviewSettingsChanged calls do nothing.
            delegate.attachedActivity = null;
        }
        super.onDestroyView();
    }

    /** The activity dropped its settings: the list shows the new ones. */
    public void onPreviewSettingsChanged() {
        // Does nothing before onViewCreated, when the controller is null, and after onDestroyView,
        // when attachedActivity is null.
        if (itemsController != null && delegate.attachedActivity != null) {
            bindSettings();
        }
    }

    public void bindSettings() {
        // Each bind builds a fresh adapter from the settings as they are now.
        final InformerLinesPreviewSettings settings = delegate.getSettings();
        final String[] labels = getResources().getStringArray(R.array.searchlib_widget_preferences_line_labels);
        final InformerLinesPreferencesAdapter adapter = new InformerLinesPreferencesAdapter(settings.items, labels,
                getString(R.string.searchlib_widget_preferences_line_separator), settings.getVisibleCount(),
                new LineClickListener(settings, this, labels, delegate.configurationActivity.widgetId));
        itemsController.setupDragHandling(adapter);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // the order screen saved its line: the settings are read again and the preview redrawn
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && delegate.configurationActivity != null) {
            // Settings are reloaded before rendering, so the preview shows the line the order
            // screen saved.
            delegate.configurationActivity.onSettingsChanged();
            delegate.configurationActivity.renderPreview();
        }
    }

    /** A click on a line: the settings, the screen, the lines' titles and the widget they belong to. */
    public static class LineClickListener implements InformerLinesPreferencesAdapter.OnElementsLineClickListener {
        public final InformerLinesPreviewSettings settings;
        public final InformerLinesPreferencesScreen screen;
        /**
         * The same line labels array the adapter is given in bindSettings.
         */
        public final String[] titles;
        public final int appWidgetId;

        public LineClickListener(final InformerLinesPreviewSettings settings, final InformerLinesPreferencesScreen screen,
                                 final String[] titles, final int appWidgetId) {
            this.settings = settings;
            this.screen = screen;
            this.titles = titles;
            this.appWidgetId = appWidgetId;
        }
    }

    /** Asks to show one more line; on yes, the next hidden line is shown and the preview rebuilt. */
    public static class AddNewLineDialog extends DialogFragment {
        @NonNull
        @Override
        public Dialog onCreateDialog(@Nullable final Bundle savedInstanceState) {
            // A null negative listener lets Cancel simply dismiss the dialog.
            return new AlertDialog.Builder(requireContext())
                    .setMessage(R.string.searchlib_widget_preferences_add_line)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> addLine())
                    .setNegativeButton(android.R.string.cancel, null)
                    .create();
        }

        public void addLine() {
            final WidgetConfigurationActivity activity = (WidgetConfigurationActivity) requireActivity();
            final InformerLinesPreviewSettings settings = activity.getSettings();
            // The count is capped at the number of lines: with 3 items, 2 becomes 3, and 3 stays
            // 3.
            settings.currentCount = Math.min(settings.currentCount + 1, settings.items.size());
            for (final WidgetPreviewSettingsChangeListener listener : activity.listeners) {
                ((InformerLinesPreferencesScreen) listener).onPreviewSettingsChanged();
            }
            // The preview is rebuilt for the new line count before it is rendered.
            activity.rebuildPreview();
            activity.renderPreview();
        }
    }

    /** Makes this page for the settings' pager. */
    public static class Factory implements PreferencesScreenFactory {
        @Override
        public final Fragment create() {
            return new InformerLinesPreferencesScreen();
        }

        @Override
        public final int getTitleRes() {
            return R.string.searchlib_widget_preferences_lines_title;
        }
    }
}
