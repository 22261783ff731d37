/*
 * Rebuilds WeatherInformer.Temperature objects from a Parcel through that class's Parcel
 * constructor, and allocates arrays of them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import ru.yandex.searchlib.notification.WeatherInformer;

/** The parcel creator of {@link WeatherInformer.Temperature}. */
public final class TemperatureCreator implements Parcelable.Creator<WeatherInformer.Temperature> {
    @Override
    public WeatherInformer.Temperature createFromParcel(Parcel source) {
        return new WeatherInformer.Temperature(source);
    }

    @Override
    public WeatherInformer.Temperature[] newArray(int size) {
        // Returns an array of the requested size whose elements start as null, as
        // Parcelable.Creator requires.
        return new WeatherInformer.Temperature[size];
    }
}
