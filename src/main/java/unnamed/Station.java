package unnamed;

import android.graphics.Rect;

import androidx.annotation.NonNull;

/**
 * A station of the older version's scheme: its id, its name, its line, whether it can be entered
 * and left, and its place on the scheme.
 */
public final class Station {

    private final int id;
    @NonNull
    private final String name;
    @NonNull
    private final MetroLine line;
    @NonNull
    private final StationInfo info;
    private final float x;
    private final float y;

    /** The point is the station's place on the older scheme, in dp. */
    public Station(int id, @NonNull String name, @NonNull MetroLine line, @NonNull StationInfo info, float x, float y) {
        this.id = id;
        this.name = name;
        this.line = line;
        this.info = info;
        this.x = x;
        this.y = y;
    }

    public int getId() {
        return id;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @NonNull
    public MetroLine getLine() {
        return line;
    }

    /** The key of the station's icon: its line's colour, as "#AARRGGBB". */
    @NonNull
    public String getImageKey() {
        return String.format("#%08X", line.getColor());
    }

    @NonNull
    public StationInfo getInfo() {
        return info;
    }

    /** The id of the station's icon: its line's colour. */
    public int getIconId() {
        return line.getColor();
    }

    /** The station's mark on the older scheme: 10 units each way from its place. */
    @NonNull
    public Rect getBounds() {
        return new Rect((int) x - 10, (int) y - 10, (int) x + 10, (int) y + 10);
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    @Override
    public String toString() {
        return name;
    }
}
