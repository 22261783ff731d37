package ru.yandex.searchlib.region;

/** A region by id, with its title and an optional subtitle. */
public class RegionImpl implements Region {
    public final int id;
    public final String title;
    public final String subtitle;

    public RegionImpl(int id, String title, String subtitle) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getTitle() {
        return title;
    }
}
