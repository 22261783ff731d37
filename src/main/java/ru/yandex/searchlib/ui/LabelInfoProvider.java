package ru.yandex.searchlib.ui;

/** A view that reports its label's position and text to the adapter it is given. */
public interface LabelInfoProvider {
    void setLabelInfoAdapter(LabelInfoAdapter labelInfoAdapter);
}
