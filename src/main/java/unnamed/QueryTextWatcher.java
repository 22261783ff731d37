package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import ru.yandex.searchlib.lamesearch.MainActivity;

/** The query as typed: the clear button shows while there is text, and the providers search it. */
public class QueryTextWatcher implements TextWatcher {
    private final MainActivity activity;

    public QueryTextWatcher(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.findViewById(ResourceIds.omnibox_clear_query)
                .setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
        activity.getProviders().doSearch(s.toString());
    }
}
