/*
 * Holds at most one weather, traffic and rates informer from an informers response, plus its Ttl,
 * and converts them to and from two serialized forms. The list constructor sorts each non-null
 * informer into its slot through addInformer, which keeps only valid ones. writeToParcel and the
 * Parcel constructor use the same weather, traffic, rates order. write emits that order too, with
 * a presence flag before each informer. Neither form carries the Ttl, and the Parcel constructor
 * leaves it null.
 */
package ru.yandex.searchlib.network;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.ObjectOutput;
import java.util.List;

import ru.yandex.searchlib.notification.Informer;
import ru.yandex.searchlib.notification.RatesInformer;
import ru.yandex.searchlib.notification.TrafficInformer;
import ru.yandex.searchlib.notification.Ttl;
import ru.yandex.searchlib.notification.WeatherInformer;

import unnamed.InformersDataResponseCreator;
import unnamed.InformersDataResponseObjectCreator;
import unnamed.ObjectCreator;
import unnamed.ObjectWritable;

public class InformersDataResponse implements Parcelable, ObjectWritable, Response {

    public static final Parcelable.Creator<InformersDataResponse> CREATOR =
            new InformersDataResponseCreator();

    public static final ObjectCreator<InformersDataResponse> objectCreator =
            new InformersDataResponseObjectCreator();

    @Nullable
    private WeatherInformer weather;

    @Nullable
    private TrafficInformer traffic;

    @Nullable
    private RatesInformer rates;

    @Nullable
    private Ttl ttl;

    /**
     * The static setters assign a slot directly, without the validity check that addInformer
     * applies, and return the value they stored.
     */
    public static RatesInformer setRates(InformersDataResponse response, RatesInformer rates) {
        response.rates = rates;
        return rates;
    }

    public static TrafficInformer setTraffic(InformersDataResponse response, TrafficInformer traffic) {
        response.traffic = traffic;
        return traffic;
    }

    public static WeatherInformer setWeather(InformersDataResponse response, WeatherInformer weather) {
        response.weather = weather;
        return weather;
    }

    public InformersDataResponse() {

    }

    /**
     * A null list yields an empty response, and null entries are skipped. When there are
     * duplicates of one type, the last one wins, and an invalid later one clears an earlier valid
     * one because checkValid returns null for it.
     */
    public InformersDataResponse(@Nullable List<Informer> informers, Ttl ttl) {
        this.ttl = ttl;
        if (informers != null) {
            for (Informer informer : informers) {
                if (informer != null) {
                    addInformer(informer);
                }
            }
        }
    }

    /**
     * Reads the three slots in the order writeToParcel writes them. The ttl is not in the parcel,
     * so it stays null.
     */
    public InformersDataResponse(Parcel source) {
        weather = source.readParcelable(WeatherInformer.class.getClassLoader());
        traffic = source.readParcelable(TrafficInformer.class.getClassLoader());
        rates = source.readParcelable(RatesInformer.class.getClassLoader());
    }

    @Nullable
    public WeatherInformer getWeather() {
        return weather;
    }

    @Nullable
    public TrafficInformer getTraffic() {
        return traffic;
    }

    @Nullable
    public RatesInformer getRates() {
        return rates;
    }

    public Ttl getTtl() {
        return ttl;
    }

    /**
     * Informers of any other subtype are ignored and leave every slot unchanged.
     */
    public void addInformer(Informer informer) {
        if (informer instanceof WeatherInformer) {
            weather = checkValid(informer);
        } else if (informer instanceof TrafficInformer) {
            traffic = checkValid(informer);
        } else if (informer instanceof RatesInformer) {
            rates = checkValid(informer);
        }
    }

    /**
     * Returns null for an invalid informer, so the caller's slot is cleared. The unchecked cast
     * holds only because each caller has already tested the subtype with instanceof.
     */
    private <T extends Informer> T checkValid(Informer informer) {
        if (!informer.isValid()) {
            return null;
        }
        //noinspection unchecked
        return (T) informer;
    }


    /**
     * Each informer is preceded by a boolean from writeInformer, so a reader can tell an absent
     * slot from a present one.
     */
    @Override
    public void write(ObjectOutput out) throws IOException {
        writeInformer(weather, out);
        writeInformer(traffic, out);
        writeInformer(rates, out);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(weather, flags);
        dest.writeParcelable(traffic, flags);
        dest.writeParcelable(rates, flags);
    }

    /**
     * For a null informer this writes only false; otherwise it writes true followed by the
     * informer's own fields.
     */
    private void writeInformer(ObjectWritable informer, ObjectOutput out) throws IOException {
        out.writeBoolean(informer != null);
        if (informer != null) {
            informer.write(out);
        }
    }
}
