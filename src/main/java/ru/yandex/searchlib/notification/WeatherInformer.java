/*
 * Weather informer holding a temperature, a forecast list and a condition, with Parcel and
 * ObjectOutput forms. The parcel writes the name, the Temperature parcelable, the condition and
 * the string list. The stream writes the name, the temperature text then degrees, the condition,
 * and a count followed by the items. Each reading constructor follows its own writer's order, so
 * both sides must change together.
 */
package ru.yandex.searchlib.notification;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

import unnamed.ObjectCreator;
import unnamed.ObjectWritable;
import unnamed.TemperatureCreator;
import unnamed.WeatherInformerCreator;
import unnamed.WeatherInformerObjectCreator;

public class WeatherInformer extends Informer implements Parcelable, ObjectWritable {

    public static final Parcelable.Creator<WeatherInformer> CREATOR =
            new WeatherInformerCreator();

    public static final ObjectCreator<WeatherInformer> objectCreator =
            new WeatherInformerObjectCreator();

    private final Temperature temperature;
    private final List<String> forecast;
    private final String condition;

    public WeatherInformer(String name, Temperature temperature, List<String> forecast, String condition) {
        super(name);
        this.temperature = temperature;
        this.forecast = forecast;
        this.condition = condition;
    }

    public WeatherInformer(Parcel source) {
        super(source);
        temperature = source.readParcelable(Temperature.class.getClassLoader());
        condition = source.readString();
        forecast = source.createStringArrayList();
    }

    /**
     * Text is read before degrees to match write, even though the Temperature constructor takes
     * degrees first. A condition that was null when written comes back as "".
     */
    public WeatherInformer(ObjectInput in) throws IOException {
        super(in);
        String text = in.readUTF();
        int degrees = in.readInt();
        temperature = new Temperature(degrees, text);
        condition = in.readUTF();
        int count = in.readInt();
        List<String> result = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            result.add(in.readUTF());
        }
        forecast = result;
    }

    public Temperature getTemperature() {
        return temperature;
    }

    public String getCondition() {
        return condition;
    }

    public List<String> getForecast() {
        return forecast;
    }

    /**
     * A valid informer needs a name, non-empty temperature text, and at least one forecast item
     * whose first entry is non-null. getText maps null text to "", so a missing text fails here
     * the same way as an empty one.
     */
    @Override
    public boolean isValid() {
        return super.isValid()
                && !"".equals(temperature.getText())
                && !forecast.isEmpty()
                && forecast.get(0) != null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(temperature, flags);
        dest.writeString(condition);
        dest.writeStringList(forecast);
    }

    /**
     * A null condition becomes "". The forecast items are written as they are, each after the
     * count.
     */
    @Override
    public void write(ObjectOutput out) throws IOException {
        super.write(out);
        out.writeUTF(temperature.getText());
        out.writeInt(temperature.degrees);
        out.writeUTF(condition != null ? condition : "");
        out.writeInt(forecast.size());
        for (String item : forecast) {
            out.writeUTF(item);
        }
    }

    /**
     * Degrees with an optional display text. getText never returns null; it turns a missing text
     * into "".
     */
    public static class Temperature implements Parcelable {

        public static final Parcelable.Creator<Temperature> CREATOR =
                new TemperatureCreator();

        final int degrees;
        final String text;

        public Temperature(int degrees, String text) {
            this.degrees = degrees;
            this.text = text;
        }

        /**
         * Reads text before degrees, matching writeToParcel below.
         */
        public Temperature(Parcel source) {
            text = source.readString();
            degrees = source.readInt();
        }

        public int getDegrees() {
            return degrees;
        }

        public String getText() {
            return text != null ? text : "";
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(text);
            dest.writeInt(degrees);
        }
    }
}
