// Stand-in for the suggest SDK's suggest that the user acted on (the maker's outside code; R8 left
// it as SuggestResponse$IntentSuggest): a source is told when one is added or deleted.
package com.yandex.suggest;

public abstract class SuggestResponse$IntentSuggest extends SuggestResponse$BaseSuggest {
    public SuggestResponse$IntentSuggest(String text, double weight, String sourceType, String serverSource,
                                         int uniqueId, boolean deletable) {
        super(text, weight, sourceType, serverSource, uniqueId, deletable);
    }
}
