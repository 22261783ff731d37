/*
 * Immutable value type for one history entry of category, text and optional source, with equality
 * and hashing over all three fields so entries can serve as set members or map keys.
 */
package ru.yandex.searchlib.history;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HistoryItem {
    @NonNull
    public final String category;
    @NonNull
    public final String text;
    @Nullable
    public final String source;

    public HistoryItem(@NonNull String category, @NonNull String text, @Nullable String source) {
        this.category = category;
        this.text = text;
        this.source = source;
    }

    @Override
    public final boolean equals(Object o) {

        if (this == o) {
            return true;
        }

        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals a plain HistoryItem, even when all fields match.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        HistoryItem item = (HistoryItem) o;

        if (!category.equals(item.category)) {
            return false;
        }

        if (!text.equals(item.text)) {
            return false;
        }

        // source is the only nullable field, so two items match here when both sources are null or
        // both are equal strings.
        if (source != null) {
            return source.equals(item.source);
        } else {
            return item.source == null;
        }
    }

    @Override
    public final int hashCode() {
        int result = category.hashCode();
        result = 31 * result + text.hashCode();
        result = 31 * result + (source != null ? source.hashCode() : 0);
        return result;
    }
}
