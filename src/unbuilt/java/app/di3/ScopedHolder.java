package app.di3;

import app.items.ItemCreator;
import app.store.ItemStore;

public abstract class ScopedHolder {

    public final ItemCreator holder;
    public final ItemStore storage;

    protected ScopedHolder() {
        // storage is assigned first because the creator is built over it; each holder gets its own
        // store.
        this.storage = new ItemStore(0);
        this.holder = new ItemCreator(storage);
    }

    public abstract void bind(ItemCreator holder);

}
