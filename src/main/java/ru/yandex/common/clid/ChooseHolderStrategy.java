package ru.yandex.common.clid;

/** How the clid manager picks the application that holds a clid type among those that have it. */
public interface ChooseHolderStrategy {
}
