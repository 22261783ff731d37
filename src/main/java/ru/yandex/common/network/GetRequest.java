package ru.yandex.common.network;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A GET request of the older library: its query parameters, in the order they were put, parcelled
 * as they are. The widget's size is sent as `widget_size` (a guess at the name).
 */
public abstract class GetRequest implements Request, Parcelable {
    protected final Map<String, String> params = new LinkedHashMap<>();

    public void setWidgetSize(String widgetSize) {
        params.put("widget_size", widgetSize);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(params.size());
        for (Map.Entry<String, String> entry : params.entrySet()) {
            parcel.writeString(entry.getKey());
            parcel.writeString(entry.getValue());
        }
    }
}
