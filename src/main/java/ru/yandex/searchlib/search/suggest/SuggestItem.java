package ru.yandex.searchlib.search.suggest;

/** One suggested query: its text, a description and a fact line. */
public class SuggestItem {
    public final String query;
    public final String description;
    public final String fact;

    public SuggestItem(String query, String description, String fact) {
        this.query = query;
        this.description = description;
        this.fact = fact;
    }
}
