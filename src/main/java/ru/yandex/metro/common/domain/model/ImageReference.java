/*
 * Models an image that comes from one of three sources: an integer resource id, a scheme image
 * resource, or a URL string. Each nested subclass is an immutable value type with its own Parcel
 * layout, equality and hash based on its single field, and a static CREATOR that Android's
 * Parcelable machinery uses to rebuild it. No subclass writes a type marker, so the reading side
 * must already know which subclass it expects. The layout each writeToParcel produces and the one
 * its CREATOR reads must stay in step.
 */
package ru.yandex.metro.common.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import ru.yandex.metro.scheme.domain.model.SchemeImageResource;

import kotlin.jvm.internal.Intrinsics;

/**
 * Abstract root shared by the three nested variants; it declares no state of its own.
 */
public abstract class ImageReference implements Parcelable {

    public static final class Android extends ImageReference {

        /**
         * Used by the platform to rebuild instances, so it must read exactly the single int that
         * writeToParcel writes.
         */
        public static final Creator<ImageReference.Android> CREATOR = new AndroidImageReferenceCreator();
        public final int resource;

        public Android(int resource) {
            this.resource = resource;
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeInt(this.resource);
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ImageReference.Android)) {
                return false;
            }
            // Equality is by resource id only, so two instances built from the same id compare
            // equal wherever they came from.
            if (this.resource != ((ImageReference.Android) other).resource) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Integer.hashCode returns the value itself, so resource 42 hashes to 42, which keeps
            // hashing consistent with equals.
            return Integer.hashCode(this.resource);
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Android(resource=");
            sb.append(this.resource);
            sb.append(')');
            return sb.toString();
        }
    }

    public static final class Scheme extends ImageReference {

        public static final Creator<ImageReference.Scheme> CREATOR = new SchemeImageReferenceCreator();
        public final SchemeImageResource resource;

        public Scheme(SchemeImageResource resource) {
            // Null is rejected here, which lets hashCode and writeToParcel call into resource
            // later without further checks.
            Intrinsics.checkNotNullParameter(resource, "resource");
            this.resource = resource;
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            // The whole layout is delegated to the resource object, so this class adds no bytes of
            // its own; flags pass through unchanged.
            this.resource.writeToParcel(out, flags);
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ImageReference.Scheme)) {
                return false;
            }
            // areEqual is a null-safe equals, so equality follows SchemeImageResource.equals.
            if (!Intrinsics.areEqual(this.resource, ((ImageReference.Scheme) other).resource)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.resource.hashCode();
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Scheme(resource=");
            sb.append(this.resource);
            sb.append(')');
            return sb.toString();
        }
    }

    public static final class Url extends ImageReference {

        public static final Creator<ImageReference.Url> CREATOR = new UrlImageReferenceCreator();
        public final String resource;

        public Url(String resource) {
            // Rejecting null here keeps hashCode from failing later.
            Intrinsics.checkNotNullParameter(resource, "resource");
            this.resource = resource;
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            // The layout is one string, and the reader must consume it with the matching string
            // read.
            out.writeString(this.resource);
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ImageReference.Url)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.resource, ((ImageReference.Url) other).resource)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.resource.hashCode();
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Url(resource=");
            sb.append(this.resource);
            sb.append(')');
            return sb.toString();
        }
    }
}
