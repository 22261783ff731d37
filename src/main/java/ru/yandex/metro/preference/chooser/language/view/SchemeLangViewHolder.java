/*
 * Holds one row of the language chooser, a text and a checkable button, both bound by ButterKnife
 * in the constructor.
 */
package ru.yandex.metro.preference.chooser.language.view;

import android.support.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.yandex.metro.R;

final class SchemeLangViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.option_text) TextView optionText;
    @BindView(R.id.option_check) CompoundButton optionCheck;

    public SchemeLangViewHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
    }

    /**
     * Sets both views on every bind, so a recycled row never keeps the text or check state of an
     * earlier option.
     */
    public void bindOption(@NonNull CharSequence text, boolean checked) {
        optionText.setText(text);
        optionCheck.setChecked(checked);
    }
}
