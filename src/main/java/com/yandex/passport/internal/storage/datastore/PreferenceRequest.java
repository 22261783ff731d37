/*
 * Pairs a key with a default value that is always the empty set, so two requests are equal exactly
 * when their keys are equal.
 */
package com.yandex.passport.internal.storage.datastore;

import kotlin.collections.EmptySet;

public final class PreferenceRequest {
    public final P1.e_2 key;

    public PreferenceRequest(P1.e_2 key) {
        this.key = key;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PreferenceRequest)) {
            return false;
        }
        PreferenceRequest preferenceRequest = (PreferenceRequest) obj;
        if (!this.key.equals(preferenceRequest.key)) {
            return false;
        }
        EmptySet emptyValues = EmptySet.INSTANCE;
        // Compares the empty set with itself, which is always true, so this check never returns
        // false.
        if (!emptyValues.equals(emptyValues)) {
            return false;
        }
        return true;
    }

    /**
     * Consistent with equals only as far as key.equals agrees with key.a.hashCode.
     */
    public final int hashCode() {
        // Only the key contributes; the default value is always the empty set.
        return this.key.a.hashCode() * 31;
    }

    /**
     * The default always prints as "[]", so this gives "PreferenceRequest(key=" + key + ",
     * defaultValue=[])".
     */
    public final String toString() {
        return "PreferenceRequest(key=" + this.key + ", defaultValue=" + EmptySet.INSTANCE + ')';
    }
}
