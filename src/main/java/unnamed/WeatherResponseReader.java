/*
 * Rebuilds a WeatherResponse from an ObjectInput in the writer's field order; each optional value
 * is preceded by a boolean saying whether it is present, unlike the parcel form's int flags and
 * sentinel values.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInput;
import java.util.ArrayList;

import ru.yandex.common.network.ErrorResponse;
import ru.yandex.searchlib.network.WeatherResponse;
import ru.yandex.searchlib.weather.DayInfo;

/** Reads a weather response from its stream form (WeatherResponse.writeObject), field by field in its order. */
public final class WeatherResponseReader implements Reader<WeatherResponse> {
    @Override
    public WeatherResponse read(ObjectInput in) throws IOException {
        // Read only to step past it.
        in.readInt();
        WeatherResponse response = new WeatherResponse(in.readInt());
        // True means an error follows.
        if (in.readBoolean()) {
            WeatherResponse.setError(response, ErrorResponse.read(in));
        }
        // This presence flag is read but ignored: the fields below are always read, so the stream
        // must always carry them.
        in.readBoolean();
        response.regionName = WeatherResponse.readString(in);
        response.cityName = WeatherResponse.readString(in);
        response.countryName = WeatherResponse.readString(in);
        response.timeZone = WeatherResponse.readString(in);
        response.stationName = WeatherResponse.readString(in);
        response.condition = in.readBoolean() ? new Condition(in.readInt()) : null;
        response.precipitationType = in.readBoolean() ? new PrecipitationType(in.readInt()) : null;
        // Wind is a flag, then direction before speed; the local keeps that order visible.
        if (in.readBoolean()) {
            String direction = WeatherResponse.readString(in);
            response.wind = new Wind(direction, WeatherResponse.readString(in));
        }
        response.pressure = WeatherResponse.readString(in);
        response.temperature = WeatherResponse.readString(in);
        response.humidity = WeatherResponse.readString(in);
        response.tempMin = WeatherResponse.readInteger(in);
        response.tempMax = WeatherResponse.readInteger(in);
        response.visibility = WeatherResponse.readString(in);
        // Days are a flag, then a count and that many DayInfo records; false gives null, while a
        // count of 0 gives an empty list.
        if (in.readBoolean()) {
            int count = in.readInt();
            ArrayList<DayInfo> days = new ArrayList<>(count);
            for (int i = 0; i < count; i++) {
                days.add(DayInfo.READER.read(in));
            }
            response.days = days;
        } else {
            response.days = null;
        }
        response.sunrise = WeatherResponse.readString(in);
        response.sunset = WeatherResponse.readString(in);
        response.updatedAt = in.readLong();
        return response;
    }
}
