/*
 * View state holding the scheme language list; two states are equal when their lists are equal.
 */
package scheme.language;

import java.util.List;

public final class SchemeLanguageChooserViewState {
    public final List schemeLanguageList;

    public SchemeLanguageChooserViewState(List list) {
        this.schemeLanguageList = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SchemeLanguageChooserViewState)) {
            return false;
        }
        // Delegates to List.equals, as hashCode delegates to List.hashCode, so element order
        // matters and the list must not be null.
        return this.schemeLanguageList.equals(((SchemeLanguageChooserViewState) obj).schemeLanguageList);
    }

    @Override
    public final int hashCode() {
        return this.schemeLanguageList.hashCode();
    }

    @Override
    public final String toString() {
        return "SchemeLanguageChooserViewState(schemeLanguageList=" + this.schemeLanguageList + ")";
    }
}
