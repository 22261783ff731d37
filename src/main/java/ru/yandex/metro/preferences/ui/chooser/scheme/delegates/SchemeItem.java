/*
 * An immutable chooser entry holding an id, a highlighted title, an optional icon URL, an
 * int-coded state and a preferred flag. copyWithState rebuilds it with a new state. equals and
 * hashCode cover all five fields, and writeToParcel emits them in the order the constructor takes
 * them.
 */
package ru.yandex.metro.preferences.ui.chooser.scheme.delegates;

import text.StringBuilders;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelCreator;

import hashing.IntHashes;

import ru.yandex.metro.common.domain.model.HighlightedText;
import ru.yandex.metro.scheme.domain.model.SchemeId;

import states.StateUtils;

import kotlin.jvm.internal.Intrinsics;

public final class SchemeItem implements SchemeChooserItem {
    public static final Parcelable.Creator<SchemeItem> CREATOR = new ParcelCreator(18);
    public final String iconUrl;
    public final SchemeId id;
    public final boolean isPreferred;
    // enum value stored as an int
    public final int state;
    public final HighlightedText title;

    /**
     * id and title must be non-null; iconUrl may be null.
     */
    public SchemeItem(SchemeId schemeId, HighlightedText highlightedText, String str, int i, boolean z) {
        Intrinsics.checkNotNullParameter(schemeId, "id");
        Intrinsics.checkNotNullParameter(highlightedText, "title");
        StateUtils.checkNotNullEnum(i, "state");
        this.id = schemeId;
        this.title = highlightedText;
        this.iconUrl = str;
        this.state = i;
        this.isPreferred = z;
    }

    /**
     * Copies every field except state, which takes i. The source item is left unchanged, since all
     * its fields are final.
     */
    public static SchemeItem copyWithState(SchemeItem schemeItem, int i) {
        SchemeId schemeId = schemeItem.id;
        HighlightedText highlightedText = schemeItem.title;
        String str = schemeItem.iconUrl;
        boolean z = schemeItem.isPreferred;
        Intrinsics.checkNotNullParameter(schemeId, "id");
        Intrinsics.checkNotNullParameter(highlightedText, "title");
        StateUtils.checkNotNullEnum(i, "state");
        return new SchemeItem(schemeId, highlightedText, str, i, z);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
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
        if (!Intrinsics.areEqual(this.iconUrl, schemeItem.iconUrl)) {
            return false;
        }
        if (this.state != schemeItem.state) {
            return false;
        }
        return this.isPreferred == schemeItem.isPreferred;
    }

    @Override
    public final int hashCode() {
        // Folds the fields as (((id*31+title)*31+icon)*31+stateHash)*31+flag, with 0 for a null
        // icon. For example, id 1, title 2, no icon, state hash 3 and preferred give 31, 33, 1023,
        // 1023, 31713, 31716, 983196, then 983197.
        int hashCode = this.id.hashCode() * 31;
        int hashCode2 = (this.title.hashCode() + hashCode) * 31;
        String str = this.iconUrl;
        int result = (IntHashes.hashOf(this.state) + ((hashCode2 + (str == null ? 0 : str.hashCode())) * 31)) * 31;
        boolean z = this.isPreferred;
        // The flag contributes 1 when preferred and 0 otherwise.
        int i = z ? 1 : 0;
        if (i != 0) {
            i = 1;
        }
        return result + i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilders.builder("SchemeItem(id=");
        sb.append(this.id);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", iconUrl=");
        sb.append(this.iconUrl);
        sb.append(", state=");
        // The state is printed through a describing helper rather than as the raw int.
        sb.append(StringBuilders.describeState(this.state));
        sb.append(", isPreferred=");
        return StringBuilders.finish(sb, this.isPreferred, ')');
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The order is id (raw, no class tag), title via writeParcelable with its class name, icon
        // URL string, state as a name string, then preferred as 1 or 0. The creator must read them
        // back in this order.
        this.id.writeToParcel(parcel, i);
        parcel.writeParcelable(this.title, i);
        parcel.writeString(this.iconUrl);
        parcel.writeString(StringBuilders.nameOfState(this.state));
        parcel.writeInt(this.isPreferred ? 1 : 0);
    }
}
