package unnamed;

/** A city whose scheme the older server offers: its id, scheme version and name. */
public final class UpdateItem {
    public final int id;
    public final int version;
    public final String name;

    public UpdateItem(int id, int version, String name) {
        this.id = id;
        this.version = version;
        this.name = name;
    }
}
