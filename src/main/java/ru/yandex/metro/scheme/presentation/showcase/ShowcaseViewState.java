/*
 * Gathers the station selection, special scheme state, showcase ad, taxi banner, promo, card
 * position and ad banner state into one immutable value. Four fields are required and checked on
 * construction, while specialSchemeState, showcaseAdViewState and taxiState may be null.
 * copy$default derives a new state from an old one through a bitmask, but it handles the ad view
 * state differently from the other fields. writeToParcel writes the fields in declaration order
 * and puts an int 1 or 0 before each nullable one. Whatever reads the parcel must follow that
 * layout.
 */
package ru.yandex.metro.scheme.presentation.showcase;

import ag.StringBuilders;

import android.os.Parcel;
import android.os.Parcelable;

import app.card.CardPosition;

import ru.yandex.metro.ad.ui.banner.OvertopBannerOuterState;
import ru.yandex.metro.scheme.domain.stationselection.model.Selection;

import kotlin.jvm.internal.Intrinsics;

import zh.ParcelCreator;

public final class ShowcaseViewState implements Parcelable {

    public final Selection stationsSelection;
    public final SchemeSpecialState specialSchemeState;
    /**
     * Nullable. copy$default has no parameter for it, so a copy can keep it or clear it but never
     * replace it.
     */
    public final ShowcaseAdViewModel showcaseAdViewState;
    public final TaxiBannerState taxiState;
    public final PromoViewState promoViewState;
    public final CardPosition cardPosition;
    public final OvertopBannerOuterState adBannerState;

    public ShowcaseViewState(Selection selection, SchemeSpecialState schemeSpecialState, ShowcaseAdViewModel showcaseAdViewModel, TaxiBannerState taxiBannerState, PromoViewState promoViewState, CardPosition cardPosition, OvertopBannerOuterState overtopBannerOuterState) {
        // Only the four required fields are checked. The three nullable ones are stored as given.
        Intrinsics.checkNotNullParameter(selection, "stationsSelection");
        Intrinsics.checkNotNullParameter(promoViewState, "promoViewState");
        Intrinsics.checkNotNullParameter(cardPosition, "cardPosition");
        Intrinsics.checkNotNullParameter(overtopBannerOuterState, "adBannerState");
        this.stationsSelection = selection;
        this.specialSchemeState = schemeSpecialState;
        this.showcaseAdViewState = showcaseAdViewModel;
        this.taxiState = taxiBannerState;
        this.promoViewState = promoViewState;
        this.cardPosition = cardPosition;
        this.adBannerState = overtopBannerOuterState;
    }

    // Each bit set in mask takes the matching value from the given state; the ad view state is otherwise cleared.
    public static ShowcaseViewState copy$default(ShowcaseViewState showcaseViewState, Selection selection, SchemeSpecialState schemeSpecialState, TaxiBannerState taxiBannerState, PromoViewState promoViewState, CardPosition cardPosition, OvertopBannerOuterState overtopBannerOuterState, int mask) {
        if ((mask & 1) != 0) {
            selection = showcaseViewState.stationsSelection;
        }
        if ((mask & 2) != 0) {
            schemeSpecialState = showcaseViewState.specialSchemeState;
        }
        // With bit 4 clear the copy gets null here rather than a caller value. Example: mask 123
        // (1+2+8+16+32+64) keeps every other field from the given state but drops the ad.
        ShowcaseAdViewModel showcaseAdViewModel = (mask & 4) != 0 ? showcaseViewState.showcaseAdViewState : null;
        if ((mask & 8) != 0) {
            taxiBannerState = showcaseViewState.taxiState;
        }
        if ((mask & 16) != 0) {
            promoViewState = showcaseViewState.promoViewState;
        }
        if ((mask & 32) != 0) {
            cardPosition = showcaseViewState.cardPosition;
        }
        if ((mask & 64) != 0) {
            overtopBannerOuterState = showcaseViewState.adBannerState;
        }
        // The constructor's checks are repeated after the merge. A null required argument passed
        // with its bit clear fails here under that field's name.
        Intrinsics.checkNotNullParameter(selection, "stationsSelection");
        Intrinsics.checkNotNullParameter(promoViewState, "promoViewState");
        Intrinsics.checkNotNullParameter(cardPosition, "cardPosition");
        Intrinsics.checkNotNullParameter(overtopBannerOuterState, "adBannerState");
        return new ShowcaseViewState(selection, schemeSpecialState, showcaseAdViewModel, taxiBannerState, promoViewState, cardPosition, overtopBannerOuterState);
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowcaseViewState)) {
            return false;
        }
        ShowcaseViewState showcaseViewState = (ShowcaseViewState) obj;
        if (!Intrinsics.areEqual(this.stationsSelection, showcaseViewState.stationsSelection)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.specialSchemeState, showcaseViewState.specialSchemeState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.showcaseAdViewState, showcaseViewState.showcaseAdViewState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.taxiState, showcaseViewState.taxiState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.promoViewState, showcaseViewState.promoViewState)) {
            return false;
        }
        // cardPosition is compared by reference rather than with areEqual, so two distinct
        // CardPosition objects count as different.
        if (this.cardPosition != showcaseViewState.cardPosition) {
            return false;
        }
        if (!Intrinsics.areEqual(this.adBannerState, showcaseViewState.adBannerState)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int hashCode = this.stationsSelection.hashCode() * 31;
        SchemeSpecialState schemeSpecialState = this.specialSchemeState;
        // taxiHash starts at 0 so that a null taxi state adds nothing, just as the other nullable
        // fields add 0.
        int taxiHash = 0;
        int hashCode2 = (hashCode + (schemeSpecialState == null ? 0 : schemeSpecialState.hashCode())) * 31;
        ShowcaseAdViewModel showcaseAdViewModel = this.showcaseAdViewState;
        int hashCode3 = (hashCode2 + (showcaseAdViewModel == null ? 0 : showcaseAdViewModel.hashCode())) * 31;
        TaxiBannerState taxiBannerState = this.taxiState;
        if (taxiBannerState != null) {
            taxiHash = taxiBannerState.hashCode();
        }
        // Unrolled, the result is ((((((selection*31 + special)*31 + ad)*31 + taxi)*31 + promo)*31
        // + card)*31 + banner). This uses the same fields and order as equals.
        return this.adBannerState.hashCode() + ((this.cardPosition.hashCode() + ((this.promoViewState.hashCode() + ((hashCode3 + taxiHash) * 31)) * 31)) * 31);
    }

    public String toString() {
        StringBuilder builder = StringBuilders.newBuilder("ShowcaseViewState(stationsSelection=");
        builder.append(this.stationsSelection);
        builder.append(", specialSchemeState=");
        builder.append(this.specialSchemeState);
        builder.append(", showcaseAdViewState=");
        builder.append(this.showcaseAdViewState);
        builder.append(", taxiState=");
        builder.append(this.taxiState);
        builder.append(", promoViewState=");
        builder.append(this.promoViewState);
        builder.append(", cardPosition=");
        builder.append(this.cardPosition);
        builder.append(", adBannerState=");
        builder.append(this.adBannerState);
        builder.append(')');
        return builder.toString();
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        this.stationsSelection.writeToParcel(parcel, flags);
        SchemeSpecialState schemeSpecialState = this.specialSchemeState;
        // A flag of 0 alone marks null. A flag of 1 is followed by the state's own data, so the
        // reader must check the int before reading an object.
        if (schemeSpecialState == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            schemeSpecialState.writeToParcel(parcel, flags);
        }
        ShowcaseAdViewModel showcaseAdViewModel = this.showcaseAdViewState;
        if (showcaseAdViewModel == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            showcaseAdViewModel.writeToParcel(parcel, flags);
        }
        TaxiBannerState taxiBannerState = this.taxiState;
        if (taxiBannerState == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            taxiBannerState.writeToParcel(parcel, flags);
        }
        this.promoViewState.writeToParcel(parcel, flags);
        // The card position is written as its name string. Reading it back depends on that name
        // still mapping to a CardPosition.
        parcel.writeString(this.cardPosition.name());
        this.adBannerState.writeToParcel(parcel, flags);
    }

    public static final Parcelable.Creator<ShowcaseViewState> CREATOR = new ParcelCreator(10);
}
