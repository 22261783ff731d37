/*
 * AdDetails turns two kinds of ad model into one set of string getters: a MapKit ad, or a promo
 * summary paired with its card info. Mapkit reads from MapKitAd and builds its legal text from the
 * legal info, formatting the INN and client id through string resources. Simple reads from the
 * card's native info and returns null or a fixed resource string for the fields it lacks. Both
 * variants are Parcelable and write their wrapped models in a fixed order.
 */
package ru.yandex.metro.ad.domain;

import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

import bc.o_2;

import p1.f_2;

import ru.yandex.metro.R;
import ru.yandex.metro.ad.domain.mapkit.MapKitAd;
import ru.yandex.metro.ad.domain.mapkit.PictureId;
import ru.yandex.metro.ad.domain.metrokit.model.PromoCardInfoSimple;
import ru.yandex.metro.ad.domain.metrokit.model.promo.PromoSummary;
import ru.yandex.metro.app.MetroApplication;

import vc.i_2;

import banner.AdSource;

public abstract class AdDetails implements Parcelable {

  /**
   * This is read from the static field on MetroApplication each time an instance is constructed
   * and is not written to the parcel, so an unparcelled instance picks it up again.
   */
  public final Resources resources = MetroApplication.resources;
  
  public abstract BannerId getBannerId();

  public abstract String getTitle();

  public abstract String getSubtitle();

  public abstract String getDescription();

  public abstract String getLegalDetails();

  public abstract String getLegalName();

  public abstract String getPhone();

  public abstract String getTerms();

  public abstract String getLink();

  /**
   * sourceBannerPosition is used by none of the getters; it is only carried through parcelling.
   */
  public static final class Mapkit extends AdDetails {

    public static final Parcelable.Creator<AdDetails.Mapkit> CREATOR = new AdDetailsMapkitCreator();

    public final MapKitAd mapKitAd;

    public final AdSource sourceBannerPosition;

    public Mapkit(final MapKitAd ad, final AdSource sourceBannerPosition) {
      super();
      this.mapKitAd = ad;
      this.sourceBannerPosition = sourceBannerPosition;
    }

    /**
     * A MapKit ad without a picture id yields a null BannerId, so callers must handle null.
     */
    public BannerId getBannerId() {
      final PictureId pictureId = this.mapKitAd.pictureId;
      return pictureId != null ? (BannerId) (new BannerId.MapkitPictureId(pictureId)) : null;
    }

    public String getTitle() {
      return this.mapKitAd.title;
    }

    public String getSubtitle() {
      return this.mapKitAd.subtitle;
    }

    public String getDescription() {
      return this.mapKitAd.description;
    }

    /**
     * Three slots are filled in this order: legal text, formatted INN, formatted client id. A slot
     * stays null when its source value is null or when i_2.c0 holds for it. For example, with only
     * inn "123" set, parts becomes {null, ad_details_INN formatted with "123", null}.
     */
    public String getLegalDetails() {
      final Resources res = this.resources;
      final String[] parts = new String[]{this.mapKitAd.legalInfo.text, null, null};
      String text;
      String value = text = parts[0];
      if (value != null) {
        if (!i_2.c0(value)) {
          text = value;
        } else {
          text = null;
        }
      }

      parts[0] = text;
      value = this.mapKitAd.legalInfo.inn;
      String line;
      if (value != null) {
        String inn;
        if (!i_2.c0(value)) {
          inn = value;
        } else {
          inn = null;
        }

        if (inn != null) {
          line = res.getString(R.string.ad_details_INN, inn);
        } else {
          line = null;
        }
      } else {
        line = null;
      }

      parts[1] = line;
      final String clientIdValue = this.mapKitAd.legalInfo.clientId;
      if (clientIdValue != null) {
        String clientId = clientIdValue;
        if (i_2.c0(clientIdValue)) {
          clientId = null;
        }

        if (clientId != null) {
          line = res.getString(R.string.ad_details_client_id, clientId);
        } else {
          line = null;
        }
      } else {
        line = null;
      }

      parts[2] = line;
      // Non-blank parts are joined; a blank result goes through the fallback
      final BlankValueFallback fallback = new BlankValueFallback(this);
      final String joined = o_2.j1(f_2.B(parts), null, null, null, null, 63);
      // The fallback object is built whatever the outcome, but it is invoked only when i_2.c0
      // holds for the joined string. Its result is cast to String.
      return i_2.c0(joined) ? (String) fallback.invoke(joined) : joined;
    }

    public String getLegalName() {
      return this.mapKitAd.legalInfo.legalName;
    }

    public String getPhone() {
      return this.mapKitAd.phone;
    }

    public String getTerms() {
      return this.mapKitAd.terms;
    }

    public String getLink() {
      return this.mapKitAd.link;
    }

    @Override
    public final int describeContents() {
      return 0;
    }

    @Override
    public final void writeToParcel(final Parcel out, final int flags) {
      // The creator must read the MapKitAd layout first and then the enum name. Because name() is
      // written, renaming an AdSource constant changes what is stored.
      this.mapKitAd.writeToParcel(out, flags);
      out.writeString(this.sourceBannerPosition.name());
    }
  }

  public static final class Simple extends AdDetails {

    public static final Parcelable.Creator<AdDetails.Simple> CREATOR = new AdDetailsSimpleCreator();

    public final PromoSummary summary;

    public final PromoCardInfoSimple cardInfo;

    public Simple(final PromoSummary summary, final PromoCardInfoSimple cardInfo) {
      super();
      this.summary = summary;
      this.cardInfo = cardInfo;
    }

    /**
     * A card without an image URL yields a null BannerId.
     */
    public BannerId getBannerId() {
      final String imageUrl = this.cardInfo.nativeInfo.getImageUrl();
      return imageUrl != null ? (BannerId) (new BannerId.Url(imageUrl)) : null;
    }

    public String getTitle() {
      final String title = this.cardInfo.nativeInfo.getTitle();
      return title;
    }

    public String getSubtitle() {
      // Simple ads never supply a subtitle.
      return null;
    }

    public String getDescription() {
      final String description = this.cardInfo.nativeInfo.getDescription();
      return description;
    }

    public String getLegalDetails() {
      // Simple ads carry no legal details, so the generic advertiser text is returned whatever the
      // card holds.
      final String legalDetails = this.resources.getString(R.string.advertiser_default_info);
      return legalDetails;
    }

    public String getLegalName() {
      // Simple ads never supply a legal name, even though getLegalDetails returns text.
      return null;
    }

    public String getPhone() {
      return this.cardInfo.nativeInfo.getPhone();
    }

    public String getTerms() {
      return this.cardInfo.nativeInfo.getTerms();
    }

    public String getLink() {
      return this.cardInfo.nativeInfo.getLink();
    }

    @Override
    public final int describeContents() {
      return 0;
    }

    @Override
    public final void writeToParcel(final Parcel out, final int flags) {
      // The summary is written before the card info, and AdDetailsSimpleCreator must read them
      // back in that order.
      this.summary.writeToParcel(out, flags);
      this.cardInfo.writeToParcel(out, flags);
    }
  }
}
