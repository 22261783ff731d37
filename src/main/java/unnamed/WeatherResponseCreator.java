/*
 * Rebuilds a WeatherResponse from a Parcel, reading values in the exact order the writer put them;
 * a change in either side's order makes every later field read the wrong bytes.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import ru.yandex.common.network.ErrorResponse;
import ru.yandex.searchlib.network.WeatherResponse;
import ru.yandex.searchlib.weather.DayInfo;

/** Reads a weather response from its parcel form (WeatherResponse.writeToParcel): the header, then the weather if there is any. */
public final class WeatherResponseCreator implements Parcelable.Creator<WeatherResponse> {
    @Override
    public WeatherResponse createFromParcel(Parcel parcel) {
        // Read only to step past it; its value is not used.
        parcel.readInt();
        WeatherResponse response = new WeatherResponse(parcel.readInt());
        // A flag of 1 means an error parcelable follows; any other value leaves the error unset.
        if (parcel.readInt() == 1) {
            WeatherResponse.setError(response, parcel.<ErrorResponse>readParcelable(ErrorResponse.class.getClassLoader()));
        }
        // When this flag is not 1, none of the weather fields below are read and they keep
        // whatever the constructor gave them.
        if (parcel.readInt() == 1) {
            response.regionName = parcel.readString();
            response.cityName = parcel.readString();
            response.countryName = parcel.readString();
            response.timeZone = parcel.readString();
            response.stationName = parcel.readString();
            int condition = parcel.readInt();
            // -273 marks a missing condition and yields null.
            response.condition = condition != -273 ? new Condition(condition) : null;
            int precipitationType = parcel.readInt();
            response.precipitationType = precipitationType != -1 ? new PrecipitationType(precipitationType) : null;
            // Wind is a flag, then the direction and speed strings in that order.
            response.wind = parcel.readInt() == 1 ? new Wind(parcel.readString(), parcel.readString()) : null;
            response.pressure = parcel.readString();
            response.temperature = parcel.readString();
            response.humidity = parcel.readString();
            int tempMin = parcel.readInt();
            // Integer.MAX_VALUE marks a missing value, which becomes null; any other int is boxed
            // as is.
            response.tempMin = tempMin != Integer.MAX_VALUE ? tempMin : null;
            int tempMax = parcel.readInt();
            response.tempMax = tempMax != Integer.MAX_VALUE ? tempMax : null;
            response.visibility = parcel.readString();
            response.days = parcel.createTypedArrayList(DayInfo.CREATOR);
            response.sunrise = parcel.readString();
            response.sunset = parcel.readString();
            response.updatedAt = parcel.readLong();
        }
        return response;
    }

    @Override
    public WeatherResponse[] newArray(int size) {
        return new WeatherResponse[size];
    }
}
