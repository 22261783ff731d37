/*
 * Immutable holder of one flag, canCreateProfile. Equality and hash depend only on that flag, so
 * two instances with the same value are equal and hash alike.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items;

import text.HashUtils;

public final class AddNewItem {
    public final boolean canCreateProfile;

    public AddNewItem(boolean canCreateProfile) {
        this.canCreateProfile = canCreateProfile;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddNewItem)) {
            return false;
        }
        AddNewItem other = (AddNewItem) obj;
        // Plain boolean comparison, so no null case can arise for the field itself.
        return this.canCreateProfile == other.canCreateProfile;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.canCreateProfile);
    }

    @Override
    public final String toString() {
        return HashUtils.appendAndBuild(new StringBuilder("AddNew(canCreateProfile="), this.canCreateProfile, ')');
    }
}
