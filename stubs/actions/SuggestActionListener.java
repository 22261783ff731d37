// Stand-in for the suggest SDK's suggest action listener (the maker's outside code; R8 left it as
// actions.SuggestActionListener): told when the user picks a suggest, with its position.
package actions;

import suggests.BaseSuggest;

public interface SuggestActionListener {
    void onSuggestAction(BaseSuggest suggest, int position);
}
