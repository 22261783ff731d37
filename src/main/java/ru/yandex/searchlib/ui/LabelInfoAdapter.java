package ru.yandex.searchlib.ui;

import android.view.View;

/** Shows a floating label for a LabelInfoProvider child: shown, moved with its text, hidden, sized by the longest text. */
public interface LabelInfoAdapter {
    void showLabel();

    void updateLabel(View anchorView, int x, int y, CharSequence label);

    void hideLabel();

    void setMaxLabel(CharSequence maxLengthLabel);
}
