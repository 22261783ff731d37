package unnamed;


import ru.yandex.searchlib.lamesearch.MainActivity;

/** A tap on an instant suggest puts its text in the omnibox. */
public class SuggestClickListener implements ClickListener {
    private final MainActivity activity;

    public SuggestClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(FactItem item) {
        activity.setQueryText(item.getSuggestText());
    }
}
