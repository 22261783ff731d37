/*
 * Wraps one placemark item from the metrokit ads library so it can travel in an Android Parcel and
 * be compared by value. Equality, hashing and the string form all defer to the wrapped library
 * object, and parceling hands it whole to NativeParcelWriter, so the wrapper keeps no state of its
 * own. toPromoSummary copies the library summary's id and service name into the app's own
 * PromoSummary and PromoId types.
 */
package ru.yandex.metro.ad.domain.metrokit.model.placemark;

import textutil.StringBuilders;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.metrokit.ads.features.PromoId;
import com.yandex.metrokit.ads.features.SchemeAdPlacemarkItem;

import creators.IndexedCreator;

import nativeparcel.NativeParcelWriter;

import ru.yandex.metro.ad.domain.metrokit.model.promo.PromoSummary;

import kotlin.jvm.internal.Intrinsics;

public final class AdPlacemarkItem implements Parcelable {
    public static final Parcelable.Creator<AdPlacemarkItem> CREATOR = new IndexedCreator(6);
    public final SchemeAdPlacemarkItem nativeItem;

    public AdPlacemarkItem(SchemeAdPlacemarkItem nativeItem) {
        // Rejects a null item at once; the exception text uses the label "native", not the
        // parameter name.
        Intrinsics.checkNotNullParameter(nativeItem, "native");
        this.nativeItem = nativeItem;
    }

    /**
     * Each getter result along the summary, id and value chain is checked for null before use, so
     * a missing piece throws here instead of producing a PromoSummary with a null id or service
     * name.
     */
    public final PromoSummary toPromoSummary() {
        com.yandex.metrokit.ads.features.PromoSummary promoSummary = nativeItem.getSummary();
        Intrinsics.checkNotNullExpressionValue(promoSummary, "native.summary");
        PromoId promoId = promoSummary.getId();
        Intrinsics.checkNotNullExpressionValue(promoId, "promoSummary.id");
        String value = promoId.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "promoId.value");
        // The library id is rewrapped as the app's PromoId, which keeps only its string value.
        ru.yandex.metro.ad.domain.metrokit.model.promo.PromoId summaryId =
                new ru.yandex.metro.ad.domain.metrokit.model.promo.PromoId(value);
        String promoServiceName = promoSummary.getPromoServiceName();
        Intrinsics.checkNotNullExpressionValue(promoServiceName, "promoSummary.promoServiceName");
        return new PromoSummary(summaryId, promoServiceName);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AdPlacemarkItem)) {
            return false;
        }
        AdPlacemarkItem adPlacemarkItem = (AdPlacemarkItem) other;
        // Two wrappers are equal exactly when their library items are equal, so equality depends
        // entirely on how the library type defines it.
        if (!Intrinsics.areEqual(this.nativeItem, adPlacemarkItem.nativeItem)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.nativeItem.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilders.start("AdPlacemarkItem(native=").append(this.nativeItem).append(')').toString();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The entire parcel payload is this one NativeParcelWriter call; nothing else is written
        // for the item.
        NativeParcelWriter.write(out, this.nativeItem);
    }
}
