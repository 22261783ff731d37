package unnamed;

import ru.yandex.searchlib.view.InstantSuggestView;

/** Lays the instant suggests out again from their adapter when its items change. */
public class FactObserver extends DataObserver {
    private final InstantSuggestView view;

    public FactObserver(InstantSuggestView view) {
        this.view = view;
    }

    @Override
    public void onChanged() {
        InstantSuggestView.setDirty(view, true);
        view.requestLayout();
    }
}
