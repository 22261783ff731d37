/*
 * Holds a search-shortcut response as immutable fields that Moshi fills from JSON keys of the same
 * names. The response has a request id, optional warnings and an optional list of docs. Each doc
 * carries a banner id, link, score, title and a nested SourceAux with icon, text and shortcut
 * fields. The @Json annotation maps the key source-aux, which is not a valid Java name, onto
 * source_aux. The only mutable state is SourceAux's raw icon bytes, which are set after
 * construction and decoded into a Bitmap when asked for.
 */
package ru.yandex.metro.models;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.squareup.moshi.Json;

import java.util.Arrays;
import java.util.List;

@SuppressWarnings({"WeakerAccess", "unused"})
public final class SearchShortcutConfig {
    // May be null, so callers must check it before iterating.
    @Nullable
    public final List<Doc> docs;
    @NonNull
    public final String reqid;
    @Nullable
    public final List<String> warnings;

    public SearchShortcutConfig(@Nullable List<Doc> docs, @NonNull String reqid, @Nullable List<String> warnings) {
        this.docs = docs;
        this.reqid = reqid;
        this.warnings = warnings;
    }

    @Override
    public String toString() {
        return "SearchShortcutConfig{" +
                "docs=" + docs +
                ", reqid='" + reqid + '\'' +
                ", warnings=" + warnings +
                '}';
    }

    public static class Doc {
        @NonNull
        public final String banner_id;
        @NonNull
        public final String link;
        @NonNull
        @Json(name = "source-aux")
        public final SourceAux source_aux;
        public final int score;
        @NonNull
        public final String title;

        public Doc(@NonNull String banner_id, @NonNull String link, @NonNull SourceAux source_aux, int score, @NonNull String title) {
            this.banner_id = banner_id;
            this.link = link;
            this.source_aux = source_aux;
            this.score = score;
            this.title = title;
        }

        @Override
        public String toString() {
            return "Doc{" +
                    "banner_id='" + banner_id + '\'' +
                    ", link='" + link + '\'' +
                    ", source_aux=" + source_aux +
                    ", score=" + score +
                    ", title='" + title + '\'' +
                    '}';
        }
    }

    public static class SourceAux {
        @NonNull
        public final String icon;
        @NonNull
        public final String shortcut_icon;
        @NonNull
        public final String shortcut_title;
        @NonNull
        public final String shortcut_url;
        @NonNull
        public final String text;
        @NonNull
        public final String title;
        /**
         * Not a constructor parameter, so it stays null until setShortcutIconData is called. The
         * array is kept by reference, and later changes to it show through.
         */
        @Nullable
        private byte[] shortcut_icon_data;

        public SourceAux(@NonNull String icon, @NonNull String shortcut_icon,
                         @NonNull String shortcut_title, @NonNull String shortcut_url,
                         @NonNull String text, @NonNull String title) {
            this.icon = icon;
            this.shortcut_icon = shortcut_icon;
            this.shortcut_title = shortcut_title;
            this.shortcut_url = shortcut_url;
            this.text = text;
            this.title = title;
        }

        @Nullable
        public Bitmap getShortcutIcon() {
            // Decodes again on every call and returns a new Bitmap each time. It also returns null
            // when bytes are set but BitmapFactory cannot decode them.
            if (shortcut_icon_data == null) {
                return null;
            }
            return BitmapFactory.decodeByteArray(shortcut_icon_data, 0, shortcut_icon_data.length);
        }

        /**
         * Replaces any earlier bytes, and the next getShortcutIcon call decodes the new array.
         */
        public void setShortcutIconData(@NonNull byte[] shortcut_icon_data) {
            this.shortcut_icon_data = shortcut_icon_data;
        }

        @Override
        public String toString() {
            // Arrays.toString lists every byte, so the string grows with the icon size, and it
            // prints null when no data is set.
            return "SourceAux{" +
                    "icon='" + icon + '\'' +
                    ", shortcut_icon='" + shortcut_icon + '\'' +
                    ", shortcut_title='" + shortcut_title + '\'' +
                    ", shortcut_url='" + shortcut_url + '\'' +
                    ", text='" + text + '\'' +
                    ", title='" + title + '\'' +
                    ", shortcut_icon_data=" + Arrays.toString(shortcut_icon_data) +
                    '}';
        }
    }
}
