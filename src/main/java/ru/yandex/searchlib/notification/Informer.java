/*
 * Base for the weather, traffic and rates informers. It holds the name and writes it first in both
 * the Parcel form and the ObjectOutput form, so subclasses call super before writing or reading
 * their own fields, keeping both sides in the same order.
 */
package ru.yandex.searchlib.notification;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import unnamed.ObjectWritable;

public abstract class Informer implements Parcelable, ObjectWritable {
    private final String name;

    protected Informer(String name) {
        this.name = name;
    }

    protected Informer(Parcel source) {
        name = source.readString();
    }

    protected Informer(ObjectInput in) throws IOException {
        name = in.readUTF();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getName() {
        return name;
    }

    /**
     * Informer should have a name and at least one state field
     * @return true if informer is valid, otherwise false
     */
    public boolean isValid() {
        return name != null;
    }

    /**
     * writeUTF throws NullPointerException for a null name, and isValid rejects exactly that case.
     */
    @Override
    public void write(ObjectOutput out) throws IOException {
        out.writeUTF(name);
    }
}
