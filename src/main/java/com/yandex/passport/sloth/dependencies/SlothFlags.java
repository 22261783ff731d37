/*
 * Immutable value that holds a registration type and nine boolean switches for the sloth flows,
 * and is compared and hashed field by field. The constructor, equals, hashCode and toString all
 * walk the fields in the same order. Adding a field therefore means updating all four together, or
 * equal objects may hash differently. registrationType must be non-null for hashCode to work.
 */
package com.yandex.passport.sloth.dependencies;

import com.yandex.passport.sloth.data.RegistrationType;

import util.HashUtils;

public final class SlothFlags {
    public final RegistrationType registrationType;
    public final boolean useFastAuthUrlAccountUpgrade;
    public final boolean useFastAuthUrlPhoneConfirm;
    public final boolean useFastAuthUrlAuthQr;
    public final boolean useFastAuthUrlAuthQrWithoutQrSlider;
    public final boolean useFastAuthUrlWebUrlPush;
    public final boolean useFastAuthUrlAuthSdk;
    public final boolean useFastAuthUrlPayUrl;
    public final boolean useFastAccountDeleteForever;
    public final boolean clearCookieBeforeAuth;

    /**
     * The arguments are positional booleans in declaration order; swapping two of them still
     * compiles, so every call site must match this order exactly.
     */
    public SlothFlags(RegistrationType _registrationType, boolean _useFastAuthUrlAccountUpgrade, boolean _useFastAuthUrlPhoneConfirm, boolean _useFastAuthUrlAuthQr, boolean _useFastAuthUrlAuthQrWithoutQrSlider, boolean _useFastAuthUrlWebUrlPush, boolean _useFastAuthUrlAuthSdk, boolean _useFastAuthUrlPayUrl, boolean _useFastAccountDeleteForever, boolean _clearCookieBeforeAuth) {
        this.registrationType = _registrationType;
        this.useFastAuthUrlAccountUpgrade = _useFastAuthUrlAccountUpgrade;
        this.useFastAuthUrlPhoneConfirm = _useFastAuthUrlPhoneConfirm;
        this.useFastAuthUrlAuthQr = _useFastAuthUrlAuthQr;
        this.useFastAuthUrlAuthQrWithoutQrSlider = _useFastAuthUrlAuthQrWithoutQrSlider;
        this.useFastAuthUrlWebUrlPush = _useFastAuthUrlWebUrlPush;
        this.useFastAuthUrlAuthSdk = _useFastAuthUrlAuthSdk;
        this.useFastAuthUrlPayUrl = _useFastAuthUrlPayUrl;
        this.useFastAccountDeleteForever = _useFastAccountDeleteForever;
        this.clearCookieBeforeAuth = _clearCookieBeforeAuth;
    }

    /**
     * Two objects are equal only when the other is a SlothFlags with the same registrationType
     * reference and all nine booleans equal; the checks stop at the first difference.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SlothFlags)) {
            return false;
        }
        SlothFlags otherFlags = (SlothFlags) other;
        RegistrationType otherRegistrationType = otherFlags.registrationType;
        // Compared with !=, that is by identity, not by equals().
        if (this.registrationType != otherRegistrationType) {
            return false;
        }
        if (this.useFastAuthUrlAccountUpgrade != otherFlags.useFastAuthUrlAccountUpgrade) {
            return false;
        }
        if (this.useFastAuthUrlPhoneConfirm != otherFlags.useFastAuthUrlPhoneConfirm) {
            return false;
        }
        if (this.useFastAuthUrlAuthQr != otherFlags.useFastAuthUrlAuthQr) {
            return false;
        }
        if (this.useFastAuthUrlAuthQrWithoutQrSlider != otherFlags.useFastAuthUrlAuthQrWithoutQrSlider) {
            return false;
        }
        if (this.useFastAuthUrlWebUrlPush != otherFlags.useFastAuthUrlWebUrlPush) {
            return false;
        }
        if (this.useFastAuthUrlAuthSdk != otherFlags.useFastAuthUrlAuthSdk) {
            return false;
        }
        if (this.useFastAuthUrlPayUrl != otherFlags.useFastAuthUrlPayUrl) {
            return false;
        }
        if (this.useFastAccountDeleteForever != otherFlags.useFastAccountDeleteForever) {
            return false;
        }
        return this.clearCookieBeforeAuth == otherFlags.clearCookieBeforeAuth;
    }

    @Override
    public final int hashCode() {
        // Seeds the hash with registrationType.hashCode() times 31, which throws
        // NullPointerException when registrationType is null, then folds in the first boolean
        // through HashUtils.combine with multiplier 31.
        int result = HashUtils.combine(this.registrationType.hashCode() * 31, 31, this.useFastAuthUrlAccountUpgrade);
        // Each further boolean except the last is folded in by nested HashUtils.combine calls,
        // innermost first, in field order.
        int result2 = HashUtils.combine(HashUtils.combine(HashUtils.combine(HashUtils.combine(HashUtils.combine(HashUtils.combine(HashUtils.combine(result, 31, this.useFastAuthUrlPhoneConfirm), 31, this.useFastAuthUrlAuthQr), 31, this.useFastAuthUrlAuthQrWithoutQrSlider), 31, this.useFastAuthUrlWebUrlPush), 31, this.useFastAuthUrlAuthSdk), 31, this.useFastAuthUrlPayUrl), 31, this.useFastAccountDeleteForever);
        // The last field is added, not combined: Boolean.hashCode gives 1231 for true and 1237 for
        // false, so flipping only clearCookieBeforeAuth changes the hash by exactly 6.
        return Boolean.hashCode(this.clearCookieBeforeAuth) + result2;
    }

    @Override
    public final String toString() {
        // Builds a description that names every field in declaration order; HashUtils.finishString
        // is handed the last value and ')'.
        StringBuilder sb = new StringBuilder("SlothFlags(registrationType=");
        sb.append(this.registrationType);
        sb.append(", useFastAuthUrlAccountUpgrade=");
        sb.append(this.useFastAuthUrlAccountUpgrade);
        sb.append(", useFastAuthUrlPhoneConfirm=");
        sb.append(this.useFastAuthUrlPhoneConfirm);
        sb.append(", useFastAuthUrlAuthQr=");
        sb.append(this.useFastAuthUrlAuthQr);
        sb.append(", useFastAuthUrlAuthQrWithoutQrSlider=");
        sb.append(this.useFastAuthUrlAuthQrWithoutQrSlider);
        sb.append(", useFastAuthUrlWebUrlPush=");
        sb.append(this.useFastAuthUrlWebUrlPush);
        sb.append(", useFastAuthUrlAuthSdk=");
        sb.append(this.useFastAuthUrlAuthSdk);
        sb.append(", useFastAuthUrlPayUrl=");
        sb.append(this.useFastAuthUrlPayUrl);
        sb.append(", useFastAccountDeleteForever=");
        sb.append(this.useFastAccountDeleteForever);
        sb.append(", clearCookieBeforeAuth=");
        return HashUtils.finishString(sb, this.clearCookieBeforeAuth, ')');
    }
}
