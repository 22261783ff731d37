package ru.yandex.metro.preference.chooser.scheme;

import androidx.annotation.NonNull;

import java.util.List;

import ru.yandex.metro.util.SchemeNames;
import rx.Observable;

/**
 * The older scheme chooser: what its presenter tells the view and hears from it.
 */
public interface SchemeChooserContract {

    interface SchemeChooserView {

        void showOptions(@NonNull List<SchemeNames.Option> options);

        /** Marks the option at the position as the chosen one. */
        void setSelected(int position);

        /** Each scheme picked. */
        @NonNull
        Observable<SchemeNames.Option> observeSelections();
    }
}
