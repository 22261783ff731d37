/*
 * Two parcelable emergency view states: the None singleton, with no payload, and Visible, which
 * carries the alert content plus an int-coded visibility. Each state has its own creator. Visible
 * writes the content's own parcel output first and the visibility name after it.
 */
package ru.yandex.metro.event.ui.emergency;

import android.os.Parcel;
import android.os.Parcelable;

import hashing.IntHashes;

import text.StringBuilders;

import states.StateUtils;

import kotlin.jvm.internal.Intrinsics;

public abstract class EmergencyViewState implements Parcelable {

    public static final class None extends EmergencyViewState {
        /**
         * The shared instance for the empty state; it defines no equals, so comparisons rely on
         * identity.
         */
        public static final None INSTANCE = new None();
        public static final Parcelable.Creator<None> CREATOR = new NoneCreator();

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel parcel, int i) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            // A single int is the whole payload, since there are no fields to store.
            parcel.writeInt(1);
        }
    }

    public static final class Visible extends EmergencyViewState {
        public static final Parcelable.Creator<Visible> CREATOR = new VisibleCreator();
        public final EmergencyAlertViewContent content;
        // enum value stored as an int
        public final int visibility;

        public Visible(EmergencyAlertViewContent emergencyAlertViewContent, int i) {
            Intrinsics.checkNotNullParameter(emergencyAlertViewContent, "content");
            StateUtils.checkNotNullEnum(i, "visibility");
            this.content = emergencyAlertViewContent;
            this.visibility = i;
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
            if (!(obj instanceof Visible)) {
                return false;
            }
            Visible visible = (Visible) obj;
            if (!Intrinsics.areEqual(this.content, visible.content)) {
                return false;
            }
            return this.visibility == visible.visibility;
        }

        @Override
        public final int hashCode() {
            // The hash is content*31 plus the visibility hash from IntHashes.hashOf, which matches
            // equals comparing both fields.
            return IntHashes.hashOf(this.visibility) + (this.content.hashCode() * 31);
        }

        @Override
        public final String toString() {
            StringBuilder sb = StringBuilders.builder("Visible(content=");
            sb.append(this.content);
            sb.append(", visibility=");
            sb.append(StateUtils.visibilityToString(this.visibility));
            sb.append(')');
            return sb.toString();
        }

        @Override
        public final void writeToParcel(Parcel parcel, int i) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            // The content writes its own fields through writeToParcel rather than writeParcelable,
            // so no class name is stored. The visibility name from StateUtils follows, and a
            // reader must consume them in that order.
            this.content.writeToParcel(parcel, i);
            parcel.writeString(StateUtils.visibilityName(this.visibility));
        }
    }
}
