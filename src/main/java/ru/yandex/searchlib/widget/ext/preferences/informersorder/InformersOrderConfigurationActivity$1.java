package ru.yandex.searchlib.widget.ext.preferences.informersorder;

import android.view.View;
import android.widget.AdapterView;

/**
 * Spinner listener. The chosen number becomes both the divider position and the settings'
 * currentCount, then the preview is redrawn.
 */
class InformersOrderConfigurationActivity$1 implements AdapterView.OnItemSelectedListener {
    public final InformersOrderConfigurationActivity activity;

    public InformersOrderConfigurationActivity$1(InformersOrderConfigurationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View v, int position, long i) {
        String item = (String) parent.getItemAtPosition(position);
        try {
            int value = Integer.parseInt(item);
            InformersOrderConfigurationActivity activity = this.activity;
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
