/*
 * Languages a scheme offers: a required default language and the full list. It parcels, compares
 * and hashes by both fields. Every language is written with its own writeToParcel rather than
 * writeParcelable.
 */
package ru.yandex.metro.scheme.domain.model;

import ag.StringBuilders;

import android.os.Parcel;
import android.os.Parcelable;

import id.ModelSupport;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ru.yandex.metro.common.domain.model.Language;

import s5.StateUtils;

import kotlin.jvm.internal.Intrinsics;

import zh.SchemeModelCreator;

public final class SchemeLanguages implements Parcelable {
    public static final Parcelable.Creator<SchemeLanguages> CREATOR = new SchemeModelCreator(7);
    public final List all;
    public final Language defaultLanguage;

    public SchemeLanguages(Language defaultLanguage, ArrayList all) {
        // Only the default language is null-checked. The list is kept by reference, so later
        // changes to it also change equals and hashCode.
        Intrinsics.checkNotNullParameter(defaultLanguage, "default");
        this.defaultLanguage = defaultLanguage;
        this.all = all;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        this.defaultLanguage.writeToParcel(out, flags);
        // After the list size, each element is written without a class name. So every element must
        // be a Language, and the reader must rebuild Language objects directly; anything else
        // fails the cast.
        Iterator i = ModelSupport.writeSizeAndIterate(this.all, out);
        while (i.hasNext()) {
            ((Language) i.next()).writeToParcel(out, flags);
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SchemeLanguages)) {
            return false;
        }
        SchemeLanguages other = (SchemeLanguages) o;
        if (!Intrinsics.areEqual(this.defaultLanguage, other.defaultLanguage)) {
            return false;
        }
        return Intrinsics.areEqual(this.all, other.all);
    }

    @Override
    public final int hashCode() {
        // For example, a default hashing to 3 and a list hashing to 10 gives 10 + 3*31 = 103.
        return this.all.hashCode() + (this.defaultLanguage.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilders.create("SchemeLanguages(default=");
        sb.append(this.defaultLanguage);
        sb.append(", all=");
        return StateUtils.appendListAndClose(sb, this.all, ')');
    }
}
