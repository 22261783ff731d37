/*
 * Preferences store that keeps per-app clid records on top of CommonPreferences. Each record is
 * five keys with one shared suffix; getClidItem reads them, and the Editor subclass writes or
 * removes them. Every way of getting an editor returns that subclass, so the clid methods are
 * there whichever entry point a caller uses.
 */
package ru.yandex.common.clid;

import android.content.Context;
import android.content.SharedPreferences;

public class ClidableCommonPreferences extends CommonPreferences {

    public ClidableCommonPreferences(Context context, String filename, SyncPreferencesStrategy preferencesStrategy) {
        super(context, filename, preferencesStrategy);
    }

    /** The older generation's store of this application alone (no sharing). */
    public ClidableCommonPreferences(Context context, String filename) {
        this(context, filename, SyncPreferencesStrategy.DEFAULT);
    }

    /** The older generation's name of this store's editor, with the clid writes. */
    public final Editor clidEditor() {
        return new Editor(this);
    }

    @Override
    public final SharedPreferences.Editor edit() {
        return new Editor(this);
    }

    @Override
    public final CommonPreferences.Editor newEditor() {
        return new Editor(this);
    }

    public final ClidItem getClidItem(String application) {
        // Gives null unless all five keys are present and valid; the -1 defaults fail the positive
        // checks. Example: a stored version of 0 gives null even when every string key is set. The
        // suffix itself becomes the item's first constructor argument.
        String packageName = getString("key_bar_clid_app" + application, null);
        String type = getString("key_bar_clid_type" + application, null);
        int version = getInt("key_bar_clid_version" + application, -1);
        long installTime = getLong("key_bar_clid_time" + application, -1);
        String clid = getString("key_bar_clid" + application, null);
        if (packageName == null
                || type == null
                || version <= 0
                || installTime <= 0
                || clid == null) {
            return null;
        }
        return new ClidItem(application, type, packageName, version, installTime, clid);
    }

    public class Editor extends CommonPreferences.Editor {

        public Editor(CommonPreferences commonPreferences) {
            // A qualified superclass constructor call: the inherited CommonPreferences.Editor gets
            // the given store as its enclosing instance.
            commonPreferences.super();
        }

        /** Stores [item] under its identity, in the keys getClidItem reads. */
        public Editor putClid(ClidItem item) {
            String suffix = item.identity;
            // item.type goes to the _app key and item.application to the _type key, which
            // getClidItem reads back as packageName and type.
            putString("key_bar_clid_app" + suffix, item.type);
            putString("key_bar_clid_type" + suffix, item.application)
                    .putInt("key_bar_clid_version" + suffix, item.version)
                    .putLong("key_bar_clid_time" + suffix, item.timestamp)
                    .putString("key_bar_clid" + suffix, item.clid);
            return this;
        }

        public Editor removeClid(String suffix) {
            // Removes all five keys for the suffix, after which getClidItem gives null for it.
            remove("key_bar_clid_app" + suffix);
            remove("key_bar_clid_type" + suffix).remove("key_bar_clid_version" + suffix)
                    .remove("key_bar_clid_time" + suffix).remove("key_bar_clid" + suffix);
            return this;
        }
    }
}
