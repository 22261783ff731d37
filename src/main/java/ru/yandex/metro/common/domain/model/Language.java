/*
 * Wraps a language code string as a Parcelable value that is compared and hashed by that code. A
 * shared constant for English is built once, when the class loads.
 */
package ru.yandex.metro.common.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

import models.IndexedCreator;

import kotlin.jvm.internal.Intrinsics;

public final class Language implements Parcelable {

    public static final Creator<Language> CREATOR = new IndexedCreator(6);
    public static final Language english;
    public final String code;

    static {
        Locale locale = Locale.ENGLISH;
        Intrinsics.checkNotNullExpressionValue(locale, "ENGLISH");
        String language = locale.getLanguage();
        Intrinsics.checkNotNullExpressionValue(language, "locale.language");
        english = new Language(language);
    }

    public Language(String code) {
        Intrinsics.checkNotNullParameter(code, "code");
        this.code = code;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Only the code is written, and its type and order must match what the CREATOR reads back.
        out.writeString(this.code);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Language)) {
            return false;
        }
        // The comparison is exact and case-sensitive: Language("en") equals english, but
        // Language("EN") does not.
        if (!Intrinsics.areEqual(this.code, ((Language) other).code)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.code.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Language(code=");
        sb.append(this.code);
        sb.append(')');
        return sb.toString();
    }
}
