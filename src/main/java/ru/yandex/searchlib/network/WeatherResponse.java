/*
 * Weather result that can be written either to an Android Parcel (writeToParcel, read back through
 * CREATOR) or to an ObjectOutput stream (writeObject, read back through READER). The two formats
 * differ. The parcel form marks missing values with sentinel ints or 0/1 flags and leaves out
 * every weather field when timeZone is null. The stream form puts a boolean before each optional
 * value and always writes every field. A change to the field order or the markers in either write
 * method has to be matched by its reader.
 */
package ru.yandex.searchlib.network;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;

import ru.yandex.common.network.ErrorResponse;
import ru.yandex.searchlib.weather.DayInfo;

import unnamed.BaseResponse;
import unnamed.Condition;
import unnamed.PrecipitationType;
import unnamed.Reader;
import unnamed.WeatherResponseCreator;
import unnamed.WeatherResponseReader;
import unnamed.Wind;
import unnamed.Writable;

public class WeatherResponse extends BaseResponse implements Parcelable, Writable {
	
	public static final Creator<WeatherResponse> CREATOR = new WeatherResponseCreator();
	public static final Reader<WeatherResponse> READER = new WeatherResponseReader();

	public String regionName;
	public String cityName;
	public String countryName;
	public String timeZone;
	public String stationName;
	public Condition condition;
	
	public PrecipitationType precipitationType;
	public Wind wind;
	public String pressure;
	public String temperature;
	public String humidity;
	public Integer tempMin;
	public Integer tempMax;
	public String visibility;	
	
	public ArrayList<DayInfo> days;
	public String sunrise;
	public String sunset;
	
	public long updatedAt;
	
	public WeatherResponse(int version) {
		super(version);
		// days starts as an empty list, but the field is public and may be set to null, which both
		// write methods handle.
		this.days = new ArrayList<ru.yandex.searchlib.weather.DayInfo>();
		this.updatedAt = 0L;
	}

	/**
	 * Public wrappers that let outside readers use the private optional readers: each reads a
	 * boolean flag and then the value only if the flag is true.
	 */
	public static String readString(ObjectInput reader) throws IOException {
		return readOptionalString(reader);
	}

	public static Integer readInteger(ObjectInput reader) throws IOException {
		return readOptionalInteger(reader);
	}

	public Condition getCondition() {
		return condition;
	}

	public Wind getWind() {
		return wind;
	}

	public String getSunrise() {
		return sunrise;
	}

	public String getSunset() {
		return sunset;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// The first int is describeContents(), always 0 here, while writeObject puts 4 in the same
		// slot.
		parcel.writeInt(describeContents());
		parcel.writeInt(version);
		// An error flag of 1 is followed by the parcelled error, and 0 means none.
		if (hasError()) {
			parcel.writeInt(1);
			parcel.writeParcelable(error, 0);
		} else {
			parcel.writeInt(0);
		}
		// A null timeZone cuts the body short: only the header ints, any error, and this 0 are
		// written.
		if (this.timeZone == null) {
			parcel.writeInt(0);
		} else {
			parcel.writeInt(1);
			parcel.writeString(this.regionName);
			parcel.writeString(this.cityName);
			parcel.writeString(this.countryName);
			parcel.writeString(this.timeZone);
			parcel.writeString(this.stationName);
            // -273 marks a missing condition
            if (this.condition == null) {
                parcel.writeInt(-273);
            } else {
                parcel.writeInt(condition.getCode());
            }
			
			// -1 stands for a missing precipitation type.
			if (precipitationType == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(precipitationType.getCode());
			}
			
			// A wind flag, then direction and speed only when wind is present.
			if (wind == null) {
				parcel.writeInt(0);
			} else {
				parcel.writeInt(1);
				parcel.writeString(wind.getDirection());
				parcel.writeString(wind.getSpeed());
			}
			
			parcel.writeString(pressure);
			parcel.writeString(temperature);
			parcel.writeString(humidity);

			// Integer.MAX_VALUE stands for a null tempMin, and the same for tempMax below.
			if (tempMin == null) {
				parcel.writeInt(Integer.MAX_VALUE);
			} else {
				parcel.writeInt(tempMin);
			}

			if (tempMax == null) {
				parcel.writeInt(Integer.MAX_VALUE);
			} else {
				parcel.writeInt(tempMax);
			}
			
			parcel.writeString(visibility);
			// Parcel.writeTypedList writes -1 in place of the count when the list is null.
			parcel.writeTypedList(days);
			parcel.writeString(sunrise);
			parcel.writeString(sunset);
			parcel.writeLong(this.updatedAt);
		}
	}

	@Override
	public void writeObject(ObjectOutput writer) throws IOException {
		// Stream format marker, written in the slot where the parcel form puts describeContents.
		writer.writeInt(4);
		writer.writeInt(version);
		writer.writeBoolean(hasError());
		if (hasError()) {
		    error.writeObject(writer);
		}
		// Only a flag here: unlike the parcel form, all fields follow whether or not timeZone is
		// set, each with its own presence marker.
		writer.writeBoolean(this.timeZone != null);
		writeOptionalString(writer, this.regionName);
		writeOptionalString(writer, this.cityName);
		writeOptionalString(writer, this.countryName);
		writeOptionalString(writer, this.timeZone);
		writeOptionalString(writer, this.stationName);
		writer.writeBoolean(this.condition != null);
		if (this.condition != null) {
			writer.writeInt(this.condition.getCode());
		}
		
		writer.writeBoolean(precipitationType != null);
		if (precipitationType != null) {
			writer.writeInt(precipitationType.getCode());
		}
		
		writer.writeBoolean(wind != null);
		if (wind != null) {
			writeOptionalString(writer, wind.getDirection());
			writeOptionalString(writer, wind.getSpeed());
		}
		
		writeOptionalString(writer, pressure);
		writeOptionalString(writer, temperature);
		writeOptionalString(writer, humidity);

		writeOptionalInteger(writer, tempMin);
		writeOptionalInteger(writer, tempMax);
		
		writeOptionalString(writer, visibility);
		writer.writeBoolean(days != null);
		if (days != null) {
			writer.writeInt(days.size());
			// Each DayInfo serialises itself through Writable, after the count written above.
			for (Writable wr : days) {
				wr.writeObject(writer);
			}
		}
		
		writeOptionalString(writer, sunrise);
		writeOptionalString(writer, sunset);
		
		writer.writeLong(this.updatedAt);

	}
	
	/**
	 * A null string becomes a single false boolean, while "abc" becomes true followed by
	 * writeUTF's two-byte length and the bytes; writeUTF throws UTFDataFormatException above 65535
	 * encoded bytes.
	 */
	private static void writeOptionalString(ObjectOutput writer, String string) throws IOException {
		writer.writeBoolean(string != null);
		if (string != null) {
			writer.writeUTF(string);
		}
	}
	
	private static String readOptionalString(ObjectInput reader) throws IOException {
		return reader.readBoolean() ? reader.readUTF() : null;
	}

	private static void writeOptionalInteger(ObjectOutput writer, Integer i) throws IOException {
		writer.writeBoolean(i != null);
		if (i != null) {
			writer.writeInt(i);
		}
	}

	private static Integer readOptionalInteger(ObjectInput reader) throws IOException {
		return reader.readBoolean() ? Integer.valueOf(reader.readInt()) : null;
	}

	/**
	 * Sets the error on the given response and returns that same error, so a caller can use the
	 * call inside an expression.
	 */
	public static ErrorResponse setError(WeatherResponse response, ErrorResponse errorResponse) {
		response.error = errorResponse;
		return errorResponse;
	}
}
