package app.intents;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import card.sheet.ThreePhasedCardHolder;

import tracking.CardPositionTracker;

public final class SheetCallbackAdapter extends BottomSheetBehavior.BottomSheetCallback {
    // kind 0 drives a CardPositionTracker, any other kind a ThreePhasedCardHolder
    public final int kind;
    public final Object target;

    public SheetCallbackAdapter(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    private final void onSlideIgnored(View view, float slideOffset) {}

    @Override
    public final void onSlide(View view, float slideOffset) {
        // Kind 0 ignores slide offsets; only state changes reach the tracker.
        switch (kind) {
            case 0 -> { }
            default -> {
                ThreePhasedCardHolder holder = (ThreePhasedCardHolder) target;
                holder.onSlide(slideOffset);
                // The holder handles the offset before hiddenRelay receives it.
                holder.hiddenRelay.accept(slideOffset);
            }
        }
    }

    @Override
    public final void onStateChanged(View view, int newState) {
        switch (kind) {
            case 0 -> {
                // State 3 maps to EXPANDED, 4 and 5 to COLLAPSED, 6 to HALF_EXPANDED.
                CardPosition event = switch (newState) {
                    case 3 -> CardPosition.EXPANDED;
                    case 4, 5 -> CardPosition.COLLAPSED;
                    case 6 -> CardPosition.HALF_EXPANDED;
                    default -> null;
                };
                // Any other state is dropped without reaching the tracker.
                if (event == null) break;
                ((CardPositionTracker) target).accept(event);
            }
            default -> {
                ThreePhasedCardHolder holder = (ThreePhasedCardHolder) target;
                // Every raw state is forwarded first; the item follows only when non-null.
                holder.positionRelay.accept(newState);
                Object item = holder.getItemAt(newState);
                if (item != null) holder.slideRelay.accept(item);
            }
        }
    }

}
