/*
 * Shows a dialog with a title, a description and a single dismiss button. create() passes the two
 * texts to SchemeAlertBuilder, description first. onCreate restores them into titleText and
 * descriptionText through FragmentArgs, and onViewCreated then writes them into the bound views.
 */
package ru.yandex.metro.alert;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import ru.yandex.metro.R;
import ru.yandex.metro.util.TextValue;

public class SchemeAlert extends DialogFragment {

    @Nullable
    private Unbinder unbinder = Unbinder.EMPTY;

    /**
     * Both are filled from the fragment arguments in onCreate and read without null checks in
     * onViewCreated.
     */
    TextValue titleText;
    TextValue descriptionText;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.description)
    TextView description;

    public static SchemeAlert create(@NonNull final TextValue title, @NonNull final TextValue description) {
        return new SchemeAlertBuilder(description, title).build();
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.hannesdorfmann.fragmentargs.FragmentArgs.inject(this);
        // Theme 0 means the default theme for a dialog without a title bar.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.scheme_alert, container, false);
        return view;
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes first, since title and description stay null until it runs.
        unbinder = ButterKnife.bind(this, view);
        title.setText(titleText.getText());
        description.setText(descriptionText.getText());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.dismiss)
    public void onDismissClicked() {
        dismiss();
    }

}
