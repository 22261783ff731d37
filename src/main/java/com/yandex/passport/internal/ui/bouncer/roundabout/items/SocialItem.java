/*
 * Entry holding one SocialProvider. Equality and hash follow that provider, so entries for the
 * same provider are interchangeable.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items;

import com.yandex.passport.api.SocialProvider;

public final class SocialItem implements RoundaboutItem {
    public final SocialProvider provider;

    public SocialItem(SocialProvider socialProvider) {
        this.provider = socialProvider;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SocialItem)) {
            return false;
        }
        SocialItem other = (SocialItem) obj;
        // Providers are compared by reference with ==, not through equals.
        return this.provider == other.provider;
    }

    @Override
    public final int hashCode() {
        // Expects a non-null provider, since hashCode dereferences it.
        return this.provider.hashCode();
    }

    @Override
    public final String toString() {
        return "Social(provider=" + this.provider + ")";
    }
}
