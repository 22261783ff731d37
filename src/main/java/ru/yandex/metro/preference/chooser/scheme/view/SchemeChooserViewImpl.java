/*
 * Shows the scheme options as selectable rows and reports which option the user taps. showOptions
 * replaces the adapter's items with all of them unchecked and forgets the old selection.
 * setSelected then moves the check mark by unchecking the old position and checking the new one,
 * redrawing only those rows. observeSelections maps clicked positions from the adapter back to
 * options, so it reads whatever list showOptions last supplied.
 */
package ru.yandex.metro.preference.chooser.scheme.view;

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
import ru.yandex.metro.preference.chooser.scheme.SchemeChooserContract;
import ru.yandex.metro.util.SchemeNames;
import ru.yandex.metro.util.android.decoration.DividerDecorations;
import ru.yandex.metro.util.collection.CollectionUtils;

public class SchemeChooserViewImpl implements SchemeChooserContract.SchemeChooserView {

    @NonNull
    private final SchemeChooserAdapter adapter;

    @BindView(R.id.options_list)
    RecyclerView optionsView;

    /**
     * Position of the checked row, or NO_POSITION when none is checked; it is the only record of
     * which row to uncheck next.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;

    public SchemeChooserViewImpl(@NonNull View rootView, @NonNull Context context, @NonNull LayoutInflater layoutInflater) {
        ButterKnife.bind(this, rootView);
        adapter = new SchemeChooserAdapter(layoutInflater);
        optionsView.setAdapter(adapter);
        RecyclerView.ItemDecoration separator = DividerDecorations.builder(context)
                .firstDivider(R.drawable.separator)
                .lastDivider(R.drawable.separator)
                .middleDivider(R.drawable.separator_offset_left_16dp)
                .build();
        optionsView.addItemDecoration(separator);
    }

    @Override
    public void showOptions(@NonNull List<SchemeNames.Option> options) {
        List<SchemeChooserItem> items = toItems(options);
        adapter.setItems(items);
        // The new items all start unchecked, so the old position must be forgotten; otherwise a
        // later setSelected with the same index would be skipped and no row would be checked.
        selectedPosition = RecyclerView.NO_POSITION;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setSelected(int position) {
        // Selecting the current row again does nothing; moving from 1 to 3 unchecks row 1 and
        // checks row 3.
        if (selectedPosition != position) {
            setItemChecked(selectedPosition, false);
            setItemChecked(position, true);
            selectedPosition = position;
        }
    }

    @NonNull
    @Override
    public rx.Observable<SchemeNames.Option> observeSelections() {
        return adapter.itemClicks().map(this::getOption);
    }

    SchemeNames.Option getOption(Integer integer) {
        return adapter.getItems().get(integer).getOption();
    }

    private List<SchemeChooserItem> toItems(@NonNull List<SchemeNames.Option> options) {
        return Stream.of(options)
                .map(option -> new SchemeChooserItem(option, false))
                .collect(Collectors.toList());
    }

    private void setItemChecked(int position, boolean isChecked) {
        List<SchemeChooserItem> items = adapter.getItems();
        if (CollectionUtils.isValidIndex(position, items)) {
            adapter.getItems().get(position).setChecked(isChecked);
            adapter.notifyItemChanged(position);
        }
    }

}
