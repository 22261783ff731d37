/*
 * Shows a push message as a dialog without a title bar. create() builds the fragment through
 * PushAlertBuilder, and onCreate restores the arguments into its fields through FragmentArgs
 * before onViewCreated reads model. The title is shown or hidden, the description falls back to
 * the model's text, and only the first action, if there is one, becomes the button that opens its
 * URL.
 */
package ru.yandex.metro.alert;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.annimon.stream.Optional;

import ru.yandex.metro.R;
import ru.yandex.metro.push.model.PushModel;
import ru.yandex.metro.util.TextValue;

public class PushAlert extends DialogFragment {

    @Nullable
    private Unbinder unbinder = Unbinder.EMPTY;
    @Nullable
    private PushModel.PushAction selectedAction;

    /**
     * Filled from the fragment arguments by FragmentArgs.inject, and read without a null check in
     * onViewCreated.
     */
    PushModel model;
    @BindView(R.id.action)
    Button action;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.description)
    TextView description;

    public static PushAlert create(@NonNull final PushModel model) {
        return new PushAlertBuilder(model).build();
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.hannesdorfmann.fragmentargs.FragmentArgs.inject(this);
        // Theme 0 leaves the theme at the default for STYLE_NO_TITLE.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.push_alert, container, false);
        return view;
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before the title, description and action views are used below.
        unbinder = ButterKnife.bind(this, view);
        Optional.ofNullable(model.getTitle())
                .executeIfPresent(this::showTitle)
                .executeIfAbsent(this::hideTitle);
        Optional.ofNullable(model.getDescription())
                .executeIfPresent(this::showDescription)
                .executeIfAbsent(this::bindDescription);
        // With no actions the button is hidden and selectedAction stays null, so onActionClicked
        // does nothing.
        if (model.getActions() == null || model.getActions().isEmpty()) {
            action.setVisibility(View.GONE);
        } else {
            // With three actions, for example, only the first one's title and URL are used.
            this.selectedAction = model.getActions().get(0);
            action.setText(selectedAction.getTitle().getText());
        }
    }

    void showTitle(final TextValue title) {
        this.title.setText(title.getText());
    }

    void hideTitle() {
        title.setVisibility(View.GONE);
    }

    void showDescription(final TextValue description) {
        this.description.setText(description.getText());
    }

    /**
     * Runs only when the model has no description, and puts the model's plain text in its place.
     */
    void bindDescription() {
        description.setText(model.getText());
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

    @OnClick(R.id.action)
    public void onActionClicked() {
        if (selectedAction != null) {
            final Intent intent = new Intent(Intent.ACTION_VIEW);
            // The action's URL string is parsed as a Uri and handed to whatever activity handles
            // ACTION_VIEW for it.
            intent.setData(Uri.parse(selectedAction.getUrl()));
            startActivity(intent);
        }
    }

}
