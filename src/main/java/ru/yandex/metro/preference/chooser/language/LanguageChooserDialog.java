/*
 * Builds an AlertDialog around the shared chooser layout and lists the language codes from a
 * string array. It marks the stored code as chosen. A pick writes the code to AppSettings and
 * closes the dialog, while cancel closes it without saving. Both streams are held in one
 * CompositeSubscription, which is cleared in onDestroy.
 */
package ru.yandex.metro.preference.chooser.language;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.util.Arrays;
import java.util.List;

import ru.yandex.metro.R;
import ru.yandex.metro.preference.chooser.language.view.LangChooserViewImpl;
import rx.subscriptions.CompositeSubscription;
import unnamed.AppSettings;

/** The older settings' scheme language chooser: a pick becomes the scheme's language. */
public class LanguageChooserDialog extends DialogFragment {
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final AppSettings settings = AppSettings.getInstance(requireContext());
        final View view = getLayoutInflater().inflate(R.layout.settings_chooser, null);
        final LangChooserViewImpl chooserView = new LangChooserViewImpl(view, requireContext(), getLayoutInflater());
        // The array's order fixes the positions that selectPosition and the rows use.
        final List<String> languages = Arrays.asList(getResources().getStringArray(R.array.older_scheme_languages));
        chooserView.showOptions(languages);
        // indexOf gives -1 when the stored code is not in the array, and then no row is marked.
        final int selected = languages.indexOf(settings.getSelection().getLanguageCode());
        if (selected >= 0) {
            chooserView.selectPosition(selected);
        }
        subscriptions.add(chooserView.getOptionSelections().subscribe(language -> {
            // The code is saved before the dismiss, so the choice holds even though the dialog
            // closes at once.
            settings.setLanguageCode(language);
            dismiss();
        }));
        subscriptions.add(chooserView.onCancelClicks().subscribe(v -> dismiss()));
        return new AlertDialog.Builder(requireContext()).setView(view).create();
    }

    @Override
    public void onDestroy() {
        // clear unsubscribes the added streams but keeps the composite open, so a later
        // onCreateDialog on the same instance can add new ones.
        subscriptions.clear();
        super.onDestroy();
    }
}
