/*
 * Reads the saved region from private SharedPreferences. It returns null when no id is stored (-1)
 * or no title is stored, while a missing subtitle is passed on as null.
 */
package ru.yandex.searchlib.widget.ext.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.yandex.searchlib.region.RegionImpl;

public abstract class RegionPreferences {

    @Nullable
    public static RegionImpl loadRegion(@NonNull final Context context) {
        SharedPreferences pref = context.getSharedPreferences("searchlib_region_preferences", Context.MODE_PRIVATE);
        // -1 is the "not saved" marker, so a region stored with id -1 reads back as null.
        final int id = pref.getInt("region_id", -1);
        if (id == -1) {
            return null;
        }
        final String title = pref.getString("region_title", null);
        if (title == null) {
            return null;
        }
        final String subtitle  = pref.getString("region_subtitle", null);
        return new RegionImpl(id, title, subtitle);
    }
}
