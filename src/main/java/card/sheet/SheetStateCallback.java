/*
 * Bottom sheet callback that turns sheet slide and state events into relay emissions on one of
 * several holder types, chosen by type. Type 0 feeds slide offsets, raw states and the matched
 * item to a CardHolder. Types 1 to 3 translate BottomSheetBehavior states into each screen's
 * CardPosition, and any other type forwards the raw state. The target is cast on every event, so a
 * target of the wrong class fails with ClassCastException.
 */
package card.sheet;

import app.special.search.SpecialSearchView;
import app.specialinfo.SpecialInfoCardViewHolder;
import app.norvibex.NorviBexCardHolder;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.jakewharton.rxrelay2.Relay;

public final class SheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
    /**
     * Selects both the class the target must have and the mapping applied in onStateChanged.
     */
    public final int type;
    public final Object target;

    public SheetStateCallback(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onSlide(View view, float slideOffset) {
        // Only type 0 reacts to sliding; every other type drops the offset.
        switch (this.type) {
            case 0:
                ((CardHolder) this.target).getHiddenRelay().accept(Float.valueOf(slideOffset));
                return;
            default:
                return;
        }
    }

    private final void ignoreSlide(View view, float offset) {
    }

    private final void skipSlide(View view, float offset) {
    }

    private final void dropSlide(View view, float offset) {
    }

    private final void discardSlide(View view, float offset) {
    }

    @Override
    public final void onStateChanged(View view, int newState) {
        switch (this.type) {
            case 0:
                CardHolder cardSheetView = (CardHolder) this.target;
                // The raw state is emitted before the item lookup, so subscribers see the position
                // even when no item matches.
                cardSheetView.getPositionRelay().accept(Integer.valueOf(newState));
                // A null item means the state has no matching entry, and then neither
                // onItemUpdated nor the slide relay is called.
                Object itemAt = cardSheetView.getItemAt(newState);
                if (itemAt != null) {
                    // onItemUpdated runs before the slide relay emits the same item.
                    cardSheetView.onItemUpdated(itemAt);
                    cardSheetView.getSlideRelay().accept(itemAt);
                    return;
                }
                return;
            case 1:
                ru.yandex.metro.special.ui.info.CardPosition cardPosition = null;
                // BottomSheetBehavior states map as follows: 3 (expanded) gives EXPANDED, 4
                // (collapsed) and 5 (hidden) give COLLAPSED, and 6 (half expanded) gives OPENED.
                // Dragging, settling and any other state return without emitting.
                if (newState != 3) {
                    if (newState != 4 && newState != 5) {
                        if (newState != 6) {
                            return;
                        } else {
                            cardPosition = ru.yandex.metro.special.ui.info.CardPosition.OPENED;
                        }
                    } else {
                        cardPosition = ru.yandex.metro.special.ui.info.CardPosition.COLLAPSED;
                    }
                } else {
                    cardPosition = ru.yandex.metro.special.ui.info.CardPosition.EXPANDED;
                }
                ((SpecialInfoCardViewHolder) this.target).getCardPositionChanges().accept(cardPosition);
                return;
            case 2:
                SpecialSearchView specialSearchView = (SpecialSearchView) this.target;
                app.special.search.CardPosition cardPosition2 = null;
                // Here 3 and 6 both give EXPANDED and 4 or 5 give HIDDEN; any other state leaves
                // the value null, so nothing is emitted.
                if (newState != 3) {
                    if (newState != 4 && newState != 5) {
                        if (newState == 6) {
                            cardPosition2 = app.special.search.CardPosition.EXPANDED;
                        }
                    } else {
                        cardPosition2 = app.special.search.CardPosition.HIDDEN;
                    }
                } else {
                    cardPosition2 = app.special.search.CardPosition.EXPANDED;
                }
                if (cardPosition2 != null) {
                    specialSearchView.getSearchStateHolder().accept(cardPosition2);
                    return;
                }
                return;
            case 3:
                ru.yandex.metro.special.ui.station.CardPosition cardPosition3 = null;
                // Same mapping as type 1, but onto the station screen's CardPosition values.
                if (newState != 3) {
                    if (newState != 4 && newState != 5) {
                        if (newState != 6) {
                            return;
                        } else {
                            cardPosition3 = ru.yandex.metro.special.ui.station.CardPosition.OPENED;
                        }
                    } else {
                        cardPosition3 = ru.yandex.metro.special.ui.station.CardPosition.COLLAPSED;
                    }
                } else {
                    cardPosition3 = ru.yandex.metro.special.ui.station.CardPosition.EXPANDED;
                }
                ((NorviBexCardHolder) this.target).getStateHolder().accept(cardPosition3);
                return;
            // Any other type passes the raw state, boxed, to a relay target.
            default:
                Integer valueOf = Integer.valueOf(newState);
                Object sink = this.target;
                ((Relay<Object>) sink).accept(valueOf);
                return;
        }
    }
}
