/*
 * Turns a parcel back into a WeatherInformer by handing the whole parcel to the informer's Parcel
 * constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import ru.yandex.searchlib.notification.WeatherInformer;

/** The parcel creator of {@link WeatherInformer}. */
public final class WeatherInformerCreator implements Parcelable.Creator<WeatherInformer> {
    @Override
    public WeatherInformer createFromParcel(Parcel source) {
        return new WeatherInformer(source);
    }

    @Override
    public WeatherInformer[] newArray(int size) {
        // Only allocates; every slot starts null.
        return new WeatherInformer[size];
    }
}
