/*
 * Stores text per language code and chooses one value for a language, falling back step by step
 * when that language is missing. The map constructor copies the given map and wraps it read-only.
 * merge combines several dictionaries into one by joining the values of each language. Instances
 * are written to an Android Parcel as a count followed by key/value pairs, and are read back in
 * the same order.
 */
package ru.yandex.metro.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.annimon.stream.Stream;

import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class L10nDict implements android.os.Parcelable {

    /**
     * Shared instance with no entries; getValue on it falls through every lookup and returns the
     * empty string.
     */
    @NonNull
    public static final L10nDict EMPTY = new L10nDict(Collections.<String, String>emptyMap());

    public static final Parcelable.Creator<L10nDict> CREATOR = new Parcelable.Creator<L10nDict>() {
        @Override
        public L10nDict createFromParcel(Parcel source) {
            return new L10nDict(source);
        }

        @Override
        public L10nDict[] newArray(int size) {
            return new L10nDict[size];
        }
    };

    @NonNull
    final Map<String, String> dictionary;

    /**
     * Values of the same language are joined in argument order, and languages found in only one
     * dictionary are kept as they are. For example, merging {ru:"A"} with {ru:"B", en:"C"} using
     * ", " gives {ru:"A, B", en:"C"}. With no dictionaries the result is an empty dictionary.
     */
    @NonNull
    public static L10nDict merge(String delimiter, @NonNull L10nDict... dicts) {
        Map<String, String> resultDictionary = new HashMap<>();

        Stream.of(dicts)
            .flatMap(dict -> Stream.of(dict.dictionary.entrySet()))
            .forEach(entry -> {
                String lang = entry.getKey();
                String val = entry.getValue();
                String result = resultDictionary.get(lang);

                if (result == null) {
                    result = val;
                } else {
                    result = result + delimiter + val;
                }

                resultDictionary.put(lang, result);
            });

        return new L10nDict(resultDictionary);
    }

    public L10nDict(@NonNull Map<String, String> dictionary) {
        // The copy means later changes to the caller's map do not reach this instance.
        this.dictionary = Collections.unmodifiableMap(new HashMap<>(dictionary));
    }

    @NonNull
    public Map<String, String> getDictionary() {
        return dictionary;
    }

    /**
     * Uses the current scheme's language when both the activity instance and its scheme exist;
     * otherwise it uses the device's default locale language.
     */
    @NonNull
    public String getLocalizedValue() {
        ru.yandex.metro.ApplicationActivity applicationActivity = ru.yandex.metro.ApplicationActivity.getInstance();
        Scheme currentScheme = applicationActivity == null ? null : applicationActivity.getCurrentScheme();
        String lang = currentScheme == null ? null : currentScheme.getLanguage();
        if (lang == null) {
            lang = Locale.getDefault().getLanguage();
        }
        return getValue(lang);
    }

    /**
     * Lookup order is the exact language, then "en", then whichever value the map iterates first
     * (HashMap order is not defined), then "". The last check also covers keys whose stored value
     * is null, so the result is never null.
     */
    @NonNull
    public String getValue(@NonNull String lang) {
        String val = dictionary.get(lang);

        if (val == null) {
            val = dictionary.get("en");
        }

        if (val == null && !dictionary.isEmpty()) {
            val = dictionary.values().iterator().next();
        }

        if (val == null) {
            val = "";
        }

        return val;
    }

    @Override
    public String toString() {
        return "L10nDict{" +
            "dictionary=" + dictionary +
            '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The size goes first so that the reading constructor knows how many pairs follow; both
        // sides must keep the key-then-value order.
        dest.writeInt(this.dictionary.size());
        for (Map.Entry<String, String> entry : this.dictionary.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
    }

    protected L10nDict(Parcel in) {
        int dictionarySize = in.readInt();
        // Unlike the map constructor, this map is a plain HashMap filled straight from the parcel.
        this.dictionary = new HashMap<>(dictionarySize);
        for (int i = 0; i < dictionarySize; i++) {
            String key = in.readString();
            String value = in.readString();
            this.dictionary.put(key, value);
        }
    }
}
