/*
 * Holds an option row in the chooser list, binding a title text and a check mark from the row
 * layout.
 */
package ru.yandex.metro.preference.chooser.scheme.view;

import android.support.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.yandex.metro.R;

class PreferenceChooserOptionViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.check)
    View check;

    public PreferenceChooserOptionViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public void bindTitleAndChecked(@NonNull CharSequence title, boolean isSelected) {
        this.title.setText(title);
        // INVISIBLE rather than GONE keeps the mark's space reserved, so the title sits in the
        // same place whether or not the row is selected.
        this.check.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
    }

}
