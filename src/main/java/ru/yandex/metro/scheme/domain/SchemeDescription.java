/*
 * Value object describing a scheme by a required id plus an optional version, language and style.
 * It is Parcelable and compares and hashes by all four fields. Its writeToParcel layout must stay
 * in step with the creator that reads it back.
 */
package ru.yandex.metro.scheme.domain;

import ag.StringBuilders;

import android.os.Parcel;
import android.os.Parcelable;

import mh.LorriRex;

import ru.yandex.metro.common.domain.model.Language;
import ru.yandex.metro.scheme.domain.model.SchemeId;
import ru.yandex.metro.scheme.domain.model.Style;

import kotlin.jvm.internal.Intrinsics;

public final class SchemeDescription implements Parcelable {
    public static final Parcelable.Creator<SchemeDescription> CREATOR = new LorriRex(28);
    public final SchemeId id;
    public final Language language;
    public final Style style;
    public final String version;

    /**
     * Only id is null-checked. Version, language and style may be null, and writeToParcel, equals,
     * hashCode and toString all accept that.
     */
    public SchemeDescription(SchemeId id, String version, Language language, Style style) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.version = version;
        this.language = language;
        this.style = style;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Field order on the parcel is id, version, then language and style, each of the last two
        // behind an int presence flag. The reader must consume them in exactly this order.
        this.id.writeToParcel(out, flags);
        out.writeString(this.version);
        Language language = this.language;
        // A 0 marks a missing language. A 1 is followed by the language's own fields, so the
        // reader checks the flag before reading further.
        if (language == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            language.writeToParcel(out, flags);
        }
        Style style = this.style;
        if (style == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            style.writeToParcel(out, flags);
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SchemeDescription)) {
            return false;
        }
        SchemeDescription other = (SchemeDescription) o;
        // Intrinsics.areEqual treats two nulls as equal, so descriptions missing the same optional
        // fields still compare equal.
        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.version, other.version)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.language, other.language)) {
            return false;
        }
        return Intrinsics.areEqual(this.style, other.style);
    }

    @Override
    public final int hashCode() {
        // This is a 31-multiplier chain in which null fields add 0. For example, with only the id
        // set and its hash h, the result is h*31*31*31 = h*29791.
        int result = this.id.hashCode() * 31;
        String str = this.version;
        int styleHash = 0;
        int result2 = (result + (str == null ? 0 : str.hashCode())) * 31;
        Language language = this.language;
        int result3 = (result2 + (language == null ? 0 : language.hashCode())) * 31;
        Style style = this.style;
        if (style != null) {
            styleHash = style.hashCode();
        }
        return result3 + styleHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilders.create("SchemeDescription(id=");
        sb.append(this.id);
        sb.append(", version=");
        sb.append(this.version);
        sb.append(", language=");
        sb.append(this.language);
        sb.append(", style=");
        sb.append(this.style);
        sb.append(')');
        return sb.toString();
    }
}
