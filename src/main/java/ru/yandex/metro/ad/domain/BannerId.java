/*
 * BannerId identifies a banner image in one of two ways: by a URL string or by a MapKit PictureId.
 * Each variant writes only its single field to a Parcel, with no tag saying which variant it is,
 * so its own CREATOR decides which subclass is rebuilt.
 */
package ru.yandex.metro.ad.domain;

import android.os.Parcel;
import android.os.Parcelable;

import ru.yandex.metro.ad.domain.mapkit.PictureId;

public abstract class BannerId implements Parcelable {

  public static final class Url extends BannerId {

    public static final Parcelable.Creator<BannerId.Url> CREATOR = new BannerIdUrlCreator();

    public final String url;

    public Url(final String url) {
      super();
      this.url = url;
    }

    @Override
    public final int describeContents() {
      return 0;
    }

    @Override
    public final void writeToParcel(final Parcel out, final int flags) {
      // Only the URL string is written, so BannerIdUrlCreator must read back exactly one string.
      out.writeString(this.url);
    }
  }
  
  public static final class MapkitPictureId extends BannerId {

    public static final Parcelable.Creator<BannerId.MapkitPictureId> CREATOR = new BannerIdMapkitPictureIdCreator();

    public final PictureId pictureId;

    public MapkitPictureId(final PictureId pictureId) {
      super();
      this.pictureId = pictureId;
    }

    @Override
    public final int describeContents() {
      return 0;
    }

    @Override
    public final void writeToParcel(final Parcel out, final int flags) {
      // This defers to PictureId's own parcel layout, which the MapkitPictureId creator has to
      // read back unchanged.
      this.pictureId.writeToParcel(out, flags);
    }
  }
}
