package ru.yandex.searchlib.ui;

/** A list adapter whose items a drag moves: moveItem reorders the items, onItemMove handles a drag step. */
public interface ItemTouchHelperAdapter {
    void moveItem(int fromPosition, int toPosition);

    void onItemMove(int fromPosition, int toPosition);
}
