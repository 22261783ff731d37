/*
 * Builds one option per city from AppSettings, holding the id as a string and the localized name,
 * and marks the stored city. A pick parses the id back to an int, stores it as the city and pops
 * the back stack. The one subscription is made in onViewCreated and ends in onDestroyView, so it
 * lasts exactly as long as the view.
 */
package ru.yandex.metro.preference.chooser.scheme;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import ru.yandex.metro.R;
import ru.yandex.metro.preference.chooser.scheme.view.SchemeChooserViewImpl;
import ru.yandex.metro.util.SchemeNames;
import rx.Subscription;
import unnamed.AppSettings;
import unnamed.City;

/** The older settings' scheme chooser: the cities' schemes; a pick becomes the chosen city. */
public class SchemeChooserFragment extends Fragment {
    private Subscription subscription;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.settings_chooser, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        final Context context = requireContext();
        final AppSettings settings = AppSettings.getInstance(context);
        final SchemeChooserViewImpl chooserView = new SchemeChooserViewImpl(view, context, getLayoutInflater());
        final List<SchemeNames.Option> options = new ArrayList<>();
        // -1 stands for no city matching the stored id, and then no row is marked.
        int selected = -1;
        for (City city : settings.getCities()) {
            if (city.getId() == settings.getSelection().getCityId()) {
                // The size before the add is the index this city is about to take: the third city
                // gives 2.
                selected = options.size();
            }
            // The int id becomes a string here and is parsed back at the pick, so the two
            // conversions must stay paired.
            options.add(new SchemeNames.Option(String.valueOf(city.getId()), city.getName(context)));
        }
        chooserView.showOptions(options);
        if (selected >= 0) {
            chooserView.setSelected(selected);
        }
        subscription = chooserView.observeSelections().subscribe(option -> {
            settings.setCityId(Integer.parseInt(option.getId()));
            // Popping returns to the page that opened the chooser once the city is stored.
            getParentFragmentManager().popBackStack();
        });
    }

    @Override
    public void onDestroyView() {
        // Null if onViewCreated never got as far as subscribing.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroyView();
    }
}
