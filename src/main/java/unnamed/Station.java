package unnamed;

import androidx.annotation.NonNull;

/**
 * A station of the older version's scheme: its name and its line.
 */
public final class Station {

    @NonNull
    private final String name;
    @NonNull
    private final MetroLine line;

    public Station(@NonNull String name, @NonNull MetroLine line) {
        this.name = name;
        this.line = line;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @NonNull
    public MetroLine getLine() {
        return line;
    }
}
