/*
 * Carries an error code and message in two serialized forms, each read back in the order it is
 * written. The Parcel form is an int then a string, through writeToParcel and CREATOR. The stream
 * form is an int, a presence flag, then UTF text, through writeObject and read. The two layouts
 * differ, so data from one cannot be read by the other's reader.
 */
package ru.yandex.common.network;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import unnamed.Writable;

/** A server's error answer to a request: its code and message; parcelled and written to a stream alike. */
public class ErrorResponse implements Parcelable, Writable {
    public static final Creator<ErrorResponse> CREATOR = new Creator<ErrorResponse>() {
        @Override
        public ErrorResponse createFromParcel(Parcel parcel) {
            // Reads the int before the string, matching the order writeToParcel writes them.
            return new ErrorResponse(parcel.readInt(), parcel.readString());
        }

        @Override
        public ErrorResponse[] newArray(int size) {
            return new ErrorResponse[size];
        }
    };

    public final int code;
    public final String message;

    public ErrorResponse(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** Reads what writeObject wrote. */
    public static ErrorResponse read(ObjectInput in) throws IOException {
        int code = in.readInt();
        // The flag lets a null message round-trip, since writeUTF cannot take null: code 404 with
        // no message writes 404 then false, and reads back as 404 with null.
        return new ErrorResponse(code, in.readBoolean() ? in.readUTF() : null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(code);
        parcel.writeString(message);
    }

    @Override
    public void writeObject(ObjectOutput out) throws IOException {
        out.writeInt(code);
        out.writeBoolean(message != null);
        if (message != null) {
            out.writeUTF(message);
        }
    }
}
