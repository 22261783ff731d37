package unnamed;

import android.graphics.Bitmap;

/** A contact found by the older search: its id, name and photo (null when it has none). */
public class ContactInfo {
    private final long id;
    private final String name;
    private final Bitmap photo;

    public ContactInfo(long id, String name, Bitmap photo) {
        this.id = id;
        this.name = name;
        this.photo = photo;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Bitmap getPhoto() {
        return photo;
    }
}
