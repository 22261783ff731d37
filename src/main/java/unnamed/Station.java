package unnamed;

import androidx.annotation.NonNull;

/**
 * A station of the older version's scheme: its id, its name, its line and whether it can be
 * entered and left.
 */
public final class Station {

    private final int id;
    @NonNull
    private final String name;
    @NonNull
    private final MetroLine line;
    @NonNull
    private final StationInfo info;

    public Station(int id, @NonNull String name, @NonNull MetroLine line, @NonNull StationInfo info) {
        this.id = id;
        this.name = name;
        this.line = line;
        this.info = info;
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

    @NonNull
    public StationInfo getInfo() {
        return info;
    }

    @Override
    public String toString() {
        return name;
    }
}
