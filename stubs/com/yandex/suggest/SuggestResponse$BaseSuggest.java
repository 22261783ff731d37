// Stand-in for the suggest SDK's suggest of an answer (the maker's outside code; R8 left it as
// SuggestResponse$BaseSuggest): its text, weight and sources; 1, 4 and 5 are navigations, 2 a
// fact, 3 a text.
package com.yandex.suggest;

public abstract class SuggestResponse$BaseSuggest {
    public final String text;
    public final double weight;
    public final String sourceType;
    public final String serverSource;
    public final int uniqueId;
    public final boolean deletable;

    public SuggestResponse$BaseSuggest(String text, double weight, String sourceType, String serverSource,
                                       int uniqueId, boolean deletable) {
        this.text = text;
        this.weight = weight;
        this.sourceType = sourceType;
        this.serverSource = serverSource;
        this.uniqueId = uniqueId;
        this.deletable = deletable;
    }

    public abstract int getType();
}
