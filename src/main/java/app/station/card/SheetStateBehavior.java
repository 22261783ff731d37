/*
 * ThreePhasedCardHolder subclass that maps positions 3 to 6 to card positions and passes its view
 * and state to the base constructor.
 */
package app.station.card;

import android.view.View;

import card.sheet.ThreePhasedCardHolder;
import ru.yandex.metro.station.ui.CardPosition;

public final class SheetStateBehavior extends ThreePhasedCardHolder {
    @Override
    public Object getItemAt(int position) {
        // Any position outside 3 to 6 returns null, so callers must handle that case.
        switch (position) {
            case 3: return CardPosition.EXPANDED;
            case 4: return CardPosition.COLLAPSED;
            case 5: return CardPosition.HIDDEN;
            case 6: return CardPosition.OPENED;
            default: return null;
        }
    }

    public SheetStateBehavior(View view, int state) {
        super(view, state);
    }
}
