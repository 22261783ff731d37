/*
 * Holds a category header row in the preference chooser list. The constructor binds the title view
 * from the row layout, and setTitle writes the heading text into it.
 */
package ru.yandex.metro.preference.chooser.scheme.view;

import android.support.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.yandex.metro.R;

class PreferenceChooserCategoryViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.title)
    TextView title;

    public PreferenceChooserCategoryViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setTitle(@NonNull CharSequence str) {
        title.setText(str);
    }

}
