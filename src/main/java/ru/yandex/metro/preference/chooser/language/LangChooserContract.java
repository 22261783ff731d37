package ru.yandex.metro.preference.chooser.language;

import androidx.annotation.NonNull;

import java.util.List;

import rx.Observable;

/**
 * The older scheme language chooser: what its presenter tells the view and hears from it.
 */
public interface LangChooserContract {

    interface LangChooserView {

        /** The languages offered, as codes. */
        void showOptions(@NonNull List<String> options);

        /** Marks the option at the position as the chosen one. */
        void selectPosition(int position);

        /** The code of each language picked. */
        @NonNull
        Observable<String> getOptionSelections();

        @NonNull
        Observable<Void> onCancelClicks();
    }
}
