/*
 * Builds the elements page of the settings pager as a vertical list of check boxes, one for each
 * element in the preview state that the host activity supplies. Each box starts from whether its
 * element is enabled. Toggling a box writes the change into that shared WidgetConfigState and asks
 * the activity to redraw its preview. The nested ElementsScreen gives the pager this page's title
 * and a new fragment for it.
 */
package ru.yandex.searchlib.widget.ext.preferences;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import ru.yandex.searchlib.widget.ext.R;
import ru.yandex.searchlib.widget.ext.elements.WidgetElement;

/** The older widget settings pager's elements page: a check box for each element, turning it on or off in the preview. */
public class ElementsPreferences extends Fragment implements PreferenceScreen {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Context context = inflater.getContext();
        // The host activity must implement ConfigurationProvider, or this cast throws. Every box's
        // listener writes into this one state object.
        final WidgetConfigState settings = ((ConfigurationProvider) requireActivity()).getPreviewSettings();
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        for (Object item : settings.items) {
            // Each item must be a WidgetElement; any other object in settings.items makes this
            // cast throw.
            final WidgetElement element = (WidgetElement) item;
            CheckBox box = new CheckBox(context);
            box.setText(element.getTitle(context));
            // isEnabled is true only while the element sits in the enabled prefix of the state's
            // current order.
            box.setChecked(settings.isEnabled(element));
            box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton button, boolean checked) {
                    // setEnabled returns at once when the element is already in the requested
                    // state. The host must also implement PreviewRefresher for the redraw call
                    // that follows.
                    settings.setEnabled(element, checked);
                    ((PreviewRefresher) requireActivity()).refreshPreview();
                }
            });
            list.addView(box);
        }
        return list;
    }

    public static class ElementsScreen implements PreferenceScreenFactory {
        @Override
        public int getTitle() {
            return R.string.searchlib_widget_preferences_elements;
        }

        @Override
        public Fragment createScreen() {
            return new ElementsPreferences();
        }
    }
}
