/*
 * Shows the language options as a checkable list and reports which language the user taps.
 * showOptions turns language strings into unchecked view models. The adapter's click positions are
 * mapped back to those models' languages. selectPosition keeps at most one row checked by tracking
 * selectedPosition, and the cancel button's clicks are exposed as a separate stream.
 */
package ru.yandex.metro.preference.chooser.language.view;

import android.content.Context;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.List;

import ru.yandex.metro.R;
import ru.yandex.metro.preference.chooser.common.adapter.ChooserAdapter;
import ru.yandex.metro.preference.chooser.language.LangChooserContract;
import ru.yandex.metro.util.LangNames;
import ru.yandex.metro.util.android.decoration.DividerBuilder;
import ru.yandex.metro.util.collections.ListUtils;
import rx.Observable;

public final class LangChooserViewImpl implements LangChooserContract.LangChooserView {

    @NonNull
    private final Context context;
    @NonNull
    private final ChooserAdapter<List<LangViewModel>> adapter;

    @BindView(R.id.cancel) View cancel;
    @BindView(R.id.options_list) RecyclerView optionsList;

    /**
     * Index of the checked row, or NO_POSITION when none is checked. It must match the model whose
     * checked flag is set.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;

    public LangChooserViewImpl(@NonNull View view, @NonNull Context context,
                               @NonNull LayoutInflater inflater) {
        this.context = context;

        // Binding must come before optionsList is used below, because this call fills that field.
        ButterKnife.bind(this, view);

        SchemeLangDelegate schemeLangDelegate =
                new SchemeLangDelegate(inflater);

        com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager<List<LangViewModel>> delegatesManager =
                new com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager<>();
        delegatesManager.addDelegate(schemeLangDelegate);

        adapter = new ChooserAdapter<>(schemeLangDelegate, delegatesManager);

        optionsList.setAdapter(adapter);

        RecyclerView.ItemDecoration dividerItemDecoration = DividerBuilder.with(context)
                .drawable(R.drawable.separator_offset_left_56dp)
                .build();

        optionsList.addItemDecoration(dividerItemDecoration);
    }

    @Override
    public void showOptions(@NonNull List<String> options) {
        List<LangViewModel> viewModels = toViewModels(options);

        adapter.setItems(viewModels);
        // Every new model starts unchecked, so selectedPosition is cleared and selecting any
        // position again checks it.
        selectedPosition = RecyclerView.NO_POSITION;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void selectPosition(int position) {
        // Moves the check mark. With 2 selected, selecting 5 unchecks row 2, checks row 5 and
        // records 5, while selecting 5 again changes nothing. When nothing was selected, the
        // uncheck step receives NO_POSITION.
        if (selectedPosition != position) {
            setItemChecked(selectedPosition, false);
            setItemChecked(position, true);

            selectedPosition = position;
        }
    }

    @NonNull
    @Override
    public Observable<String> getOptionSelections() {
        // Positions are resolved against the items current at click time, so a click must refer to
        // the list last given to showOptions.
        return adapter.getItemClicks()
                .map(this::getViewModelAt)
                .map(LangViewModel::getLanguage);
    }

    LangViewModel getViewModelAt(Integer selection) {
        return adapter.getItems().get(selection);
    }

    @NonNull
    @Override
    public Observable<Void> onCancelClicks() {
        return com.jakewharton.rxbinding.view.RxView.clicks(cancel);
    }

    private List<LangViewModel> toViewModels(@NonNull List<String> entries) {
        return Stream.of(entries)
                .map(this::toViewModel)
                .collect(Collectors.toList());
    }

    LangViewModel toViewModel(String entry) {
        // The raw string is kept for reporting selections, and the display name comes from
        // LangNames for this context.
        return new LangViewModel(entry, LangNames.getDisplayName(entry, context), false);
    }

    private void setItemChecked(int position, boolean checked) {
        List<LangViewModel> items = adapter.getItems();
        // Only indexes that pass isValidIndex are touched, and only that one row is rebound
        // through notifyItemChanged.
        if (ListUtils.isValidIndex(position, items)) {
            adapter.getItems().get(position).setChecked(checked);
            adapter.notifyItemChanged(position);
        }
    }

}
