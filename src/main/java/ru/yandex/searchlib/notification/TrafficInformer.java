/*
 * Traffic informer with a color status, a level and an optional description, convertible to and
 * from a Parcel and an ObjectOutput stream. The two forms order fields differently: the parcel
 * writes status then level, the stream writes level then status, and each reading constructor
 * mirrors its own writer. isValid accepts only a named informer whose status is GREEN, RED or
 * YELLOW and whose level is not negative.
 */
package ru.yandex.searchlib.notification;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import unnamed.ObjectCreator;
import unnamed.ObjectWritable;
import unnamed.TrafficInformerCreator;
import unnamed.TrafficInformerObjectCreator;

public class TrafficInformer extends Informer implements Parcelable, ObjectWritable {

    public static final Parcelable.Creator<TrafficInformer> CREATOR =
            new TrafficInformerCreator();

    public static ObjectCreator<TrafficInformer> objectCreator =
            new TrafficInformerObjectCreator();

    private final String status;
    private final int level;

    private String description;

    /**
     * The creator argument only selects this overload. The constructor delegates to the private
     * stream constructor.
     */
    public TrafficInformer(ObjectInput in, TrafficInformerCreator creator) throws IOException {
        this(in);
    }

    public TrafficInformer(String name, String status, int level, String description) {
        super(name);
        this.status = status;
        this.level = level;
        this.description = description;
    }

    public TrafficInformer(Parcel source) {
        super(source);
        status = source.readString();
        level = source.readInt();
        description = source.readString();
    }

    private TrafficInformer(ObjectInput in) throws IOException {
        super(in);
        level = in.readInt();
        status = in.readUTF();
        description = in.readUTF();
    }

    public String getStatus() {
        return status;
    }

    public int getLevel() {
        return level;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public boolean isValid() {
        // For example, status "GREEN" with level 0 passes. "green" fails because equals is
        // case-sensitive, and any negative level fails.
        return super.isValid() && getStatus() != null && isStatusKnown() && level >= 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(status);
        dest.writeInt(level);
        dest.writeString(description);
    }

    @Override
    public void write(ObjectOutput out) throws IOException {
        super.write(out);
        out.writeInt(level);
        out.writeUTF(status);
        // A null description is written as empty text, so after a round trip through the stream it
        // reads back as "" rather than null. Status is written as it is, and writeUTF throws on
        // null.
        out.writeUTF(description != null ? description : "");
    }

    private boolean isStatusKnown() {
        return "GREEN".equals(status) || "RED".equals(status) || "YELLOW".equals(status);
    }
}
