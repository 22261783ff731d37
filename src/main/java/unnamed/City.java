package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

/** A city of the older version: its id (as the city links give it) and its name. */
public final class City {
    private final int id;
    @StringRes
    private final int nameRes;

    public City(int id, @StringRes int nameRes) {
        this.id = id;
        this.nameRes = nameRes;
    }

    public int getId() {
        return id;
    }

    @NonNull
    public String getName(@NonNull android.content.Context context) {
        return context.getString(nameRes);
    }

    /** Where the city's scheme starts on the older scheme view: its schemes are not in the project, so at the origin. */
    public float getShiftX() {
        return 0f;
    }

    public float getShiftY() {
        return 0f;
    }
}
