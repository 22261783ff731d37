package unnamed;

import androidx.annotation.Nullable;

/** Told of a long press on the older scheme view: the station under the finger as it moves, and its end. */
public interface LongTouchListener {
    void onLongTouch(@Nullable Station station, float viewX, float viewY);

    void onLongTouchEnd(float viewX, float viewY);
}
