/*
 * List entry for one scheme, made of an id, a title and an optional icon URL. The constructor
 * requires id and title, while iconUrl may be null. equals, hashCode and writeToParcel each handle
 * a null iconUrl.
 */
package ru.yandex.metro.scheme.presentation.scheme_init.delegates;

import ag.StringBuilders;

import android.os.Parcel;
import android.os.Parcelable;

import id.ToStringBuilder;

import ru.yandex.metro.scheme.domain.model.SchemeId;

import s5.StateUtils;

import kotlin.jvm.internal.Intrinsics;

import zh.ParcelCreator;

public final class SchemeItem implements SchemeInitItem {

    public final SchemeId id;
    public final String title;
    public final String iconUrl;

    public SchemeItem(SchemeId schemeId, String title, String iconUrl) {
        // iconUrl is not checked, since it is the only field allowed to be null.
        Intrinsics.checkNotNullParameter(schemeId, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        this.id = schemeId;
        this.title = title;
        this.iconUrl = iconUrl;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SchemeItem)) {
            return false;
        }
        SchemeItem schemeItem = (SchemeItem) obj;
        if (!Intrinsics.areEqual(this.id, schemeItem.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, schemeItem.title)) {
            return false;
        }
        // areEqual treats two null icon URLs as equal, so two items without an icon can still
        // match.
        if (!Intrinsics.areEqual(this.iconUrl, schemeItem.iconUrl)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The id hash times 31 is combined with the title through StateUtils.combineHash,
        // continuing the same multiplier.
        int hash = StateUtils.combineHash(this.title, this.id.hashCode() * 31, 31);
        String str = this.iconUrl;
        // A missing icon URL adds 0, so hashing never dereferences null.
        return hash + (str == null ? 0 : str.hashCode());
    }

    public String toString() {
        StringBuilder builder = StringBuilders.newBuilder("SchemeItem(id=");
        builder.append(this.id);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", iconUrl=");
        return ToStringBuilder.appendStringAndFinish(builder, this.iconUrl, ')');
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        this.id.writeToParcel(parcel, flags);
        parcel.writeString(this.title);
        // writeString accepts null, so a missing icon URL needs no separate presence flag, unlike
        // the nullable parcelables in StationViewModel.
        parcel.writeString(this.iconUrl);
    }

    public static final Parcelable.Creator<SchemeItem> CREATOR = new ParcelCreator(5);
}
