/*
 * Builds one settings page holding a single 0–100 SeekBar for the widget's transparency. The host
 * activity must implement ConfigurationProvider, which supplies the preview settings, and
 * PreviewRefresher. Each progress change writes to those settings and redraws the preview at once.
 * AppearanceScreen gives the page's title and creates new instances of it.
 */
package ru.yandex.searchlib.widget.ext.preferences;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

import ru.yandex.searchlib.widget.ext.R;

/** The older widget settings pager's appearance page: the widget's transparency (0-100), previewed as it moves. */
public class AppearancePreferences extends Fragment implements PreferenceScreen {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast throws ClassCastException if the host activity is not a ConfigurationProvider.
        final WidgetConfigState settings = ((ConfigurationProvider) requireActivity()).getPreviewSettings();
        SeekBar seekBar = new SeekBar(inflater.getContext());
        seekBar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        seekBar.setMax(100);
        // Set before the listener is attached, so the initial value writes nothing back.
        seekBar.setProgress(settings.getTransparency(inflater.getContext()));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Runs for every step of a drag and for programmatic changes alike, since fromUser
                // is not checked.
                settings.setTransparency(progress);
                ((PreviewRefresher) requireActivity()).refreshPreview();
            }

            // Touch start and stop need no work: every step is already applied in
            // onProgressChanged.
            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        return seekBar;
    }

    public static class AppearanceScreen implements PreferenceScreenFactory {
        @Override
        public int getTitle() {
            return R.string.searchlib_widget_preferences_appearance;
        }

        @Override
        public Fragment createScreen() {
            // A new fragment on each call; no instance is reused.
            return new AppearancePreferences();
        }
    }
}
