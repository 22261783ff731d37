package unnamed;

import android.view.View;

import ru.yandex.searchlib.lamesearch.MainActivity;

/** A tap on a provider's button opens its block (all its rows) or closes it again. */
public class BlockClickListener implements View.OnClickListener {
    private final MainActivity activity;

    public BlockClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final ProviderBlock block = (ProviderBlock) v.getTag();
        block.setSelected(!block.isSelected());
    }
}
