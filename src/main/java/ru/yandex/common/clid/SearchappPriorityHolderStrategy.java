package ru.yandex.common.clid;

/** Gives the search application the first claim on holding a clid type. */
public class SearchappPriorityHolderStrategy implements ChooseHolderStrategy {
}
