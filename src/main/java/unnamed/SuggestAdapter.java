package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The older search screen's instant suggests, in a list (none when given none). */
public class SuggestAdapter extends FactAdapter {
    private final List<FactItem> items = new ArrayList<>();

    public SuggestAdapter(List<FactItem> items) {
        if (items != null) {
            this.items.addAll(items);
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public FactItem getItem(int position) {
        return items.get(position);
    }
}
