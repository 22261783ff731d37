// Stand-in for the suggest SDK's suggest click listener (the maker's outside code; R8 left it as
// views.SuggestClickListener): a click picks the suggest at its position.
package views;

import android.view.View;

import actions.SuggestActionListener;
import positions.SuggestPosition;
import suggests.BaseSuggest;

public class SuggestClickListener implements View.OnClickListener {
    public final BaseSuggest suggest;
    public final SuggestActionListener actionListener;
    public final SuggestPosition position;

    public SuggestClickListener(BaseSuggest suggest, SuggestActionListener actionListener, SuggestPosition position) {
        this.suggest = suggest;
        this.actionListener = actionListener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        actionListener.onSuggestAction(suggest, position.startIndex);
    }
}
