package unnamed;

import android.view.View;

import ru.yandex.searchlib.view.InstantSuggestView;

/** A tap on the instant suggests' fact: hands its item to the view's fact listener. */
public class SuggestFactClickListener implements View.OnClickListener {
    private final InstantSuggestView view;

    public SuggestFactClickListener(InstantSuggestView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        final ClickListener listener = InstantSuggestView.getFactClickListener(view);
        if (listener != null && v.getTag() instanceof FactItem) {
            listener.onClick((FactItem) v.getTag());
        }
    }
}
