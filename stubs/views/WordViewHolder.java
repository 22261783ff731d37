// Stand-in for the suggest SDK's word item holder (the maker's outside code; R8 left it as
// views.WordViewHolder): the item's view and its text.
package views;

import android.view.View;
import android.widget.TextView;

import com.yandex.suggest.richview.R;

public class WordViewHolder {
    public final View container;
    public final TextView textView;

    public WordViewHolder(View view) {
        this.container = view;
        this.textView = view.findViewById(R.id.suggest_word_text);
    }
}
