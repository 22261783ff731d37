package ru.yandex.searchlib.search;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import ru.yandex.searchlib.R;

/** A tap on the query's placeholder puts the cursor in the query field and opens the keyboard. */
class PlaceholderClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        View edit = v.getRootView().findViewById(R.id.searchlib_search_edit);
        if (edit != null) {
            edit.requestFocus();
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(edit, 0);
            }
        }
    }
}
