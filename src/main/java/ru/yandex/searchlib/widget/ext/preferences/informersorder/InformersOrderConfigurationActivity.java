/*
 * Configures the order and number of informers on one widget line. createSettings lists every
 * element the provider knows, with saved ones first in their saved order. The preview is laid out
 * as a single row of that line through OneLineLayoutSettings. The list lets the user drag
 * elements, ElementDecoration marks where the inactive part begins, and the spinner sets how many
 * elements are active. Each change updates the shared settings and re-renders the preview.
 * savePreferences writes the active ids for lineNumber, and finish reports whether the element
 * list changed.
 */
package ru.yandex.searchlib.widget.ext.preferences.informersorder;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RemoteViews;
import android.widget.Spinner;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import ru.yandex.searchlib.util.Utils;
import ru.yandex.searchlib.util.ViewUtils;
import ru.yandex.searchlib.widget.ext.R;
import ru.yandex.searchlib.widget.ext.WidgetLayoutSettings;
import ru.yandex.searchlib.widget.ext.WidgetPreferences;
import ru.yandex.searchlib.widget.ext.WidgetSettingsImpl;
import ru.yandex.searchlib.widget.ext.elements.WidgetElement;
import ru.yandex.searchlib.widget.ext.preferences.BaseConfigurationActivity;
import ru.yandex.searchlib.widget.ext.preferences.BaseDeactivateItemDecoration;
import ru.yandex.searchlib.widget.ext.preferences.PreferencesItemsListController;
import ru.yandex.searchlib.widget.ext.preferences.WidgetPreviewSettings;

public class InformersOrderConfigurationActivity extends BaseConfigurationActivity<InformersOrderPreviewSettings> {

    /**
     * Line used when the intent has no LINE extra.
     */
    public static final int DEFAULT_VALUE = 0;

    public RecyclerView recyclerView;
    public Spinner spinner;

    /**
     * Created on the first bindSettings call and reused afterwards, so its decoration keeps the
     * count it was built with.
     */
    public PreferencesItemsListController itemsController;

    /**
     * Номер строки, элементы которой настраиваем в данный момент
     */
    public int lineNumber;

    @Override
    public void handleIntent(final Intent intent) {
        rebuildPreview();
        renderPreview();
        final View recyclerViewView = findViewById(R.id.recycler_view);
        ViewUtils.checkNotNull(recyclerViewView);
        recyclerView = (RecyclerView) recyclerViewView;
        recyclerView.setNestedScrollingEnabled(false);

        final View spinnerView = findViewById(R.id.spinner);
        ViewUtils.checkNotNull(spinnerView);
        spinner = (Spinner) spinnerView;
        final String[] items = getResources().getStringArray(R.array.preferences_informers_order_values);
        final ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(
                this, R.layout.list_item_spinner, items);
        spinner.setAdapter(spinnerAdapter);
        // Each pick is parsed as a count and pushed into the list controller, the settings and the
        // preview.
        spinner.setOnItemSelectedListener(new CountSelectedListener(this));

        // Runs only after recyclerView and spinner are assigned, since bindSettings uses both.
        bindSettings(getSettings());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.informers_order_activity;
    }

    @Override
    public void readIntent(final Intent intent) {
        widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID);
        lineNumber = intent.getIntExtra("LINE", DEFAULT_VALUE);

        final String title = intent.getStringExtra("TITLE");
        // The title is replaced only when the extra is present and non-empty; otherwise the
        // activity keeps its own title.
        if (intent.hasExtra("TITLE") && !TextUtils.isEmpty(title)) {
            setTitle(title);
        }
    }

    @Override
    public void onSettingsChanged() {
        super.onSettingsChanged();
        // Rebinds the list and the spinner from the current settings after each change.
        bindSettings(getSettings());
    }

    @Override
    public void savePreferences() {
        // Only the active part is written: getElementIds returns the first visible-count ids, in
        // their dragged order.
        WidgetPreferences.saveEnabledElements(this, getSettings().getElementIds(), lineNumber, widgetId);
    }

    public void bindSettings(final InformersOrderPreviewSettings detachedSettings) {
        // getElementIds holds one id per visible item, so this equals the visible count.
        final int informersCount = detachedSettings.getElementIds().size();
        if (itemsController == null) {
            itemsController = new PreferencesItemsListController<>(recyclerView, this,
                    new ElementDecoration(this, informersCount), false);
        } else {
            // The decoration keeps the count it was first built with, and later counts reach the
            // list through setSelectedItem.
            itemsController.setSelectedItem(informersCount);
        }
        // The spinner position is the count minus one, clamped at zero: 3 informers select
        // position 2, and 0 or 1 select position 0.
        spinner.setSelection(Math.max(informersCount - 1, 0));

        final int maxCount = detachedSettings.getVisibleCount();
        // A new adapter is built on every bind, limited to the visible count, and handed to the
        // drag handling.
        final WidgetElementsAdapter adapter = new WidgetElementsAdapter(detachedSettings.items, maxCount);
        itemsController.setupDragHandling(adapter);
    }

    @Override
    public void finish() {
        // RESULT_OK is returned only when the settings report ELEMENTS as changed; otherwise
        // RESULT_CANCELED.
        if (this.getSettings().getChangedPrefs().changedItems.contains("ELEMENTS")) {
            setResult(RESULT_OK);
        } else {
            setResult(RESULT_CANCELED);
        }
        super.finish();
    }

    @Override
    public void showPreview(final RemoteViews rv, final boolean animate) {
        // Both buttons are hidden in the preview before the base class shows it.
        rv.setViewVisibility(R.id.scarab_button, View.GONE);
        rv.setViewVisibility(R.id.config_button_closed, View.GONE);
        super.showPreview(rv, animate);
    }

    @Override
    public InformersOrderPreviewSettings createSettings() {
        final WidgetSettingsImpl layoutSettings = new WidgetSettingsImpl(widgetId);
        // Ids still to place. Each element placed from the saved line is removed here, so an id
        // repeated in the saved list is added once, and whatever remains is appended afterwards.
        final HashSet<String> ids = new HashSet<>(elementProvider.getElementIds());
        final ArrayList<Object> elements = new ArrayList<>(ids.size());
        // Saved ids the provider doesn't know, or whose element is null, are skipped.
        for (final String elementId : (List<String>) WidgetPreferences.getElementsForLine(this, lineNumber, widgetId)) {
            if (ids.contains(elementId)) {
                elementProvider.checkElement(elementId);
                final WidgetElement element = elementProvider.getElement(elementId);
                if (element != null) {
                    elements.add(element);
                    ids.remove(elementId);
                }
            }
        }

        // Known elements that were not saved follow the saved ones in HashSet order, which is
        // unspecified. With known ids {a, b, c} and saved [c, a], the list starts c, a and ends
        // with b.
        for (final String id : ids) {
            elementProvider.checkElement(id);
            final WidgetElement element = elementProvider.getElement(id);
            if (element != null) {
                elements.add(element);
            }
        }

        final int transparency = WidgetPreferences.getTransparency(this, widgetId);
        final boolean trendEnabledLocal = WidgetPreferences.getMigratedPrefs(this)
                .getBoolean(WidgetPreferences.getPrefKey(widgetId, "trend_enabled"), true);
        final boolean resourcesEnabled = WidgetPreferences.getMigratedPrefs(this)
                .getBoolean(WidgetPreferences.getPrefKey(widgetId, "personal_collections_enabled"), true);
        // The active count is the size of the saved id list as read, before the filtering above.
        final int informersCount = WidgetPreferences.getElementsForLine(this, lineNumber, layoutSettings.widgetId).size();
        final boolean searchLineEnabledLocal = WidgetPreferences.isSearchLineEnabled(this, layoutSettings.widgetId);
        final boolean searchLineEnabledDefault = WidgetPreferences.getMigratedPrefs(this)
                .getBoolean(WidgetPreferences.getPrefKey(layoutSettings.widgetId, "searchline_enabled_default"), true);
        // The constructor takes these by position: informersCount becomes its currentCount, and
        // transparency goes to the fourth parameter, which getTransparency returns.
        return new InformersOrderPreviewSettings(
                elements,
                lineNumber,
                informersCount,
                transparency,
                trendEnabledLocal,
                resourcesEnabled,
                searchLineEnabledLocal,
                searchLineEnabledDefault
        );
    }

    @Override
    public int getWidgetType() {
        // The preview always shows a single row.
        return 1;
    }

    @Override
    public WidgetLayoutSettings createLayoutSettings() {
        // The preview lays out only lineNumber, as its single row.
        return new OneLineLayoutSettings(getSettings(), lineNumber);
    }

    /**
     * Layout settings for a one-row preview: row 0 holds the ids of the configured line and every
     * other row is empty, with one column and at most four.
     */
    public static class OneLineLayoutSettings implements WidgetLayoutSettings {

        public final WidgetPreviewSettings previewSettings;

        public final int lineNumber;

        public OneLineLayoutSettings(final WidgetPreviewSettings previewSettings, final int lineNumber) {
            this.previewSettings = previewSettings;
            this.lineNumber = lineNumber;
        }

        @Override
        public int getColumnCount() {
            return 1;
        }

        @Override
        public int getMaxColumns() {
            return 4;
        }

        @Override
        public int getMaxRows() {
            return 1;
        }

        @Override
        public int getMinRows() {
            return 0;
        }

        @Override
        public List getElementLayouts(final Context context, final int row) {
            if (row == 0) {
                // Delegates to the preview settings, which return ids only for their own line.
                return previewSettings.getLineElementIds(context, lineNumber);
            }
            return Collections.emptyList();
        }
    }

    /**
     * Draws a divider line and an uppercase title above the list child at index
     * firstActivePosition, and adds spacing around that boundary. The index is the active count
     * passed in at construction.
     */
    public static class ElementDecoration extends BaseDeactivateItemDecoration {

        public final int topSpacing;
        public final int bottomSpacing;
        public final String title;
        public final int titleSize;
        public final int titleLeft;
        public final int titleTop;
        public final Paint linePaint;
        public final TextPaint titlePaint;
        public final int lineOffset;

        public ElementDecoration(final InformersOrderConfigurationActivity activity, final int firstActivePosition) {
            super(activity, firstActivePosition);
            topSpacing = activity.getResources().getDimensionPixelSize(R.dimen.informers_order_top_spacing);
            bottomSpacing = activity.getResources().getDimensionPixelSize(R.dimen.informers_order_bottom_spacing);
            title = activity.getResources().getString(R.string.preferences_deactivated_title)
                    .toUpperCase(Utils.getLocale(activity));
            titleSize = activity.getResources().getDimensionPixelSize(R.dimen.informers_order_deactivated_title_text_size);
            titleLeft = activity.getResources().getDimensionPixelSize(R.dimen.informers_order_deactivated_title_left);
            titleTop = activity.getResources().getDimensionPixelSize(R.dimen.informers_order_deactivated_title_top);
            final int lineSize = activity.getResources().getDimensionPixelSize(R.dimen.informers_order_deactivated_title_line_size);
            // Half the stroke width. With topSpacing 24 and lineSize 2, the line is drawn 23 px
            // above the child's top, so its 2 px stroke spans from 24 to 22 px above it, starting
            // at the top of the gap.
            lineOffset = lineSize / 2;
            final int titleColor = ContextCompat.getColor(activity, R.color.selections_informers_order_title);
            final int lineColor = ContextCompat.getColor(activity, R.color.selections_informers_order_title_line);
            titlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            titlePaint.setColor(titleColor);
            titlePaint.setSubpixelText(true);
            titlePaint.setTextSize(titleSize);
            titlePaint.setFakeBoldText(true);
            linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            linePaint.setColor(lineColor);
            linePaint.setStrokeWidth(lineSize);
        }

        @Override
        public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            final int position = parent.getChildAdapterPosition(view);
            if (position == firstActivePosition) {
                // set replaces every side that super produced with the top gap alone, while the
                // item just above the boundary keeps super's offsets plus bottomSpacing.
                outRect.set(0, topSpacing, 0, 0);
            } else if (position + 1 == firstActivePosition) {
                outRect.bottom += bottomSpacing;
            }
        }

        @Override
        public void onDraw(final Canvas c, final RecyclerView parent, final RecyclerView.State state) {
            super.onDraw(c, parent, state);
            // Nothing is drawn when no child sits at that index, for example when every element is
            // active.
            if (firstActivePosition < parent.getChildCount()) {
                // getChildAt takes an index among the attached children, not an adapter position.
                final View firstHidden = parent.getChildAt(firstActivePosition);
                final float verticalOffset = topSpacing - lineOffset;
                final float topY = firstHidden.getTop() - verticalOffset;
                c.drawLine(firstHidden.getLeft(), topY, firstHidden.getRight(), topY, linePaint);
                // The baseline sits titleTop plus the text size below the line, so the text starts
                // roughly titleTop under it.
                c.drawText(
                        title, firstHidden.getLeft() + titleLeft, topY + titleTop + titleSize,
                        titlePaint
                );
            }
        }
    }

    static class CountSelectedListener implements AdapterView.OnItemSelectedListener {
        public final InformersOrderConfigurationActivity activity;

        public CountSelectedListener(InformersOrderConfigurationActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onItemSelected(AdapterView parent, View v, int position, long i) {
            String item = (String) parent.getItemAtPosition(position);
            try {
                int value = Integer.parseInt(item);
                InformersOrderConfigurationActivity activity = this.activity;
                // The controller, the settings' currentCount and the preview are updated in that
                // order from the same parsed value.
                activity.itemsController.setSelectedItem(value);
                ((InformersOrderPreviewSettings) activity.getSettings()).currentCount = value;
                activity.renderPreview();
            } catch (NumberFormatException e) {
                // a non-numeric item leaves the count unchanged
            }
        }

        @Override
        public final void onNothingSelected(AdapterView parent) {
        }
    }
}
