/*
 * Preference that lets the user pick a city from a list dialog and stores an int that is matched
 * against city ids. On construction it loads the city list, removes both dialog buttons, and sets
 * the summary to the stored city, falling back to the current city from settings. The dialog is a
 * ListView over those cities, and its item clicks go to a listener given this preference and the
 * adapter.
 */
package ru.yandex.metro.settings;

import android.content.Context;
import android.preference.DialogPreference;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import java.util.List;

import unnamed.AppSettings;
import unnamed.City;
import unnamed.CityAdapter;
import unnamed.CityItemClickListener;
import unnamed.CitySummaryFormatter;

/**
 * диалоговое поле для выбора города
 */
public class CityDialogPreference extends DialogPreference {
    /**
     * Static bridge that exposes the protected persistInt to outside callers; it returns false
     * when the value was not persisted.
     */
    public static boolean persistSelection(CityDialogPreference cp, int i) {
        return cp.persistInt(i);
    }

    private List<City> cities;

    public CityDialogPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSummary(context);
    }

    public CityDialogPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initSummary(context);
    }

    private void initSummary(Context context) {
        City selectedCity;

        selectedCity = AppSettings.getInstance(context).getCurrentCity();
        cities = AppSettings.getInstance(context).getCities();

        setNegativeButtonText(null);
        setPositiveButtonText(null);
        setPersistent(true);

        // A stored -1 means no value was found; a stored id that matches no city also keeps the
        // current city.
        int key = PreferenceManager.getDefaultSharedPreferences(getContext()).getInt(getKey(), -1);
        if (key != -1) {
            for (City city : cities) {
                if (city.getId() == key) {
                    selectedCity = city;
                    break;
                }
            }
        }
        setSummary(CitySummaryFormatter.forCity(selectedCity, context).format(context));

    }

    @Override
    protected View onCreateDialogView() {
        ListView list = new ListView(getContext());
        CityAdapter mAdapter = new CityAdapter(cities, getContext());
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new CityItemClickListener(this, mAdapter));
        return list;
    }

}
