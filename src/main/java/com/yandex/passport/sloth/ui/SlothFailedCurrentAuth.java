/*
 * Fieldless effect in which every instance equals every other, with a constant hash and fixed
 * text.
 */
package com.yandex.passport.sloth.ui;

public final class SlothFailedCurrentAuth implements SlothEffect {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SlothFailedCurrentAuth)) {
            return false;
        }
        ((SlothFailedCurrentAuth) obj).getClass();
        return true;
    }

    @Override
    public final int hashCode() {
        // Always 1237, the value of Boolean.hashCode(false), which fits equals treating all
        // instances alike.
        return Boolean.hashCode(false);
    }

    @Override
    public final String toString() {
        return "FailedCurrentAuth(showMessage=false)";
    }
}
