/*
 * Describes how a promo banner looks: a logo image URL, a title, a description, optional short and
 * long disclaimers, and three colors for the background, the title and the disclaimer. The five
 * text fields and then the three colors are compared and hashed in that order. writeToParcel
 * writes the texts as strings and then lets each Color write itself, so a reader must follow the
 * same sequence.
 */
package ru.yandex.metro.ad.domain.metrokit.model.banner;

import text.StringBuilders;

import android.os.Parcel;
import android.os.Parcelable;

import ru.yandex.metro.common.domain.model.Color;

import util.StateUtils;

import kotlin.jvm.internal.Intrinsics;

public final class PromoBannerInfo implements Parcelable {
    public static final Parcelable.Creator<PromoBannerInfo> CREATOR = new parcel.ParcelCreator(5);
    public final Color backgroundColor;
    public final Color disclaimerColor;
    public final String disclaimerLong;
    public final String disclaimerShort;
    public final String title;
    public final String description;
    public final String logoImageUrl;
    public final Color titleColor;

    public PromoBannerInfo(String logoImageUrl, String title, String description, String disclaimerShort,
            String disclaimerLong, Color backgroundColor, Color titleColor, Color disclaimerColor) {
        // Logo URL, title, description and the three colors must be non-null; only the two
        // disclaimers may be null.
        Intrinsics.checkNotNullParameter(logoImageUrl, "logoImageUrl");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(backgroundColor, "backgroundColor");
        Intrinsics.checkNotNullParameter(titleColor, "titleColor");
        Intrinsics.checkNotNullParameter(disclaimerColor, "disclaimerColor");
        this.logoImageUrl = logoImageUrl;
        this.title = title;
        this.description = description;
        this.disclaimerShort = disclaimerShort;
        this.disclaimerLong = disclaimerLong;
        this.backgroundColor = backgroundColor;
        this.titleColor = titleColor;
        this.disclaimerColor = disclaimerColor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PromoBannerInfo)) {
            return false;
        }
        PromoBannerInfo promoBannerInfo = (PromoBannerInfo) obj;
        if (!Intrinsics.areEqual(this.logoImageUrl, promoBannerInfo.logoImageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, promoBannerInfo.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, promoBannerInfo.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.disclaimerShort, promoBannerInfo.disclaimerShort)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.disclaimerLong, promoBannerInfo.disclaimerLong)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.backgroundColor, promoBannerInfo.backgroundColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.titleColor, promoBannerInfo.titleColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.disclaimerColor, promoBannerInfo.disclaimerColor)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the hash of logoImageUrl times 31, then folds in title and description
        // through StateUtils.hashString with multiplier 31.
        int b = StateUtils.hashString(this.description, StateUtils.hashString(this.title, this.logoImageUrl.hashCode() * 31, 31), 31);
        String disclaimerShort = this.disclaimerShort;
        int disclaimerLongHash = 0;
        // The disclaimers are nullable, so each contributes 0 when absent; with both null, the
        // running value is just b*31*31 before the colors are added.
        int hashCode = (b + (disclaimerShort == null ? 0 : disclaimerShort.hashCode())) * 31;
        String disclaimerLong = this.disclaimerLong;
        if (disclaimerLong != null) {
            disclaimerLongHash = disclaimerLong.hashCode();
        }
        // The colors are non-null and are folded in as ((x*31 + background)*31 + titleColor)*31 +
        // disclaimerColor, where x is the accumulated text hash.
        return this.disclaimerColor.hashCode() + ((this.titleColor.hashCode() + ((this.backgroundColor.hashCode() + ((hashCode + disclaimerLongHash) * 31)) * 31)) * 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = StringBuilders.of("PromoBannerInfo(logoImageUrl=");
        builder.append(this.logoImageUrl);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", description=");
        builder.append(this.description);
        builder.append(", disclaimerShort=");
        builder.append(this.disclaimerShort);
        builder.append(", disclaimerLong=");
        builder.append(this.disclaimerLong);
        builder.append(", backgroundColor=");
        builder.append(this.backgroundColor);
        builder.append(", titleColor=");
        builder.append(this.titleColor);
        builder.append(", disclaimerColor=");
        builder.append(this.disclaimerColor);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Strings come first, in field order; Parcel.writeString accepts the null disclaimers
        // itself.
        parcel.writeString(this.logoImageUrl);
        parcel.writeString(this.title);
        parcel.writeString(this.description);
        parcel.writeString(this.disclaimerShort);
        parcel.writeString(this.disclaimerLong);
        // Each Color writes its own fields inline, with no class name or null marker, which relies
        // on all three colors being non-null as the constructor ensures.
        this.backgroundColor.writeToParcel(parcel, flags);
        this.titleColor.writeToParcel(parcel, flags);
        this.disclaimerColor.writeToParcel(parcel, flags);
    }
}
