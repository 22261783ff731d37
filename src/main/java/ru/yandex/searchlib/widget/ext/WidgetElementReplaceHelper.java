/*
 * Parses the stored replacement string: space-separated "from-to" tokens, skipping any that do not
 * split on "-" into exactly two non-empty parts. For example "Time-Weather News- A-B-C" yields
 * only Time→Weather. A later pair with the same source id overwrites an earlier one.
 */
package ru.yandex.searchlib.widget.ext;

import androidx.annotation.Nullable;

import java.util.HashMap;

public abstract class WidgetElementReplaceHelper {
    @Nullable
    public static HashMap parseReplacements(@Nullable String replaceText) {
        // Stays null unless at least one token is valid, so callers get null rather than an empty
        // map.
        HashMap elementsToReplace = null;
        if (replaceText != null) {
            final String[] replacements = replaceText.split(" ");
            for (String replacement : replacements) {
                final String[] splitReplacements = replacement.split("-");
                if (splitReplacements.length != 2 || splitReplacements[0].length() <= 0 || splitReplacements[1].length() <= 0) {
                    continue;
                }

                if (elementsToReplace == null) {
                    elementsToReplace = new HashMap<>();
                }
                elementsToReplace.put(splitReplacements[0], splitReplacements[1]);
            }
        }
        return elementsToReplace;
    }
}
