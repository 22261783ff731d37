package codec;

import android.os.Bundle;
import android.os.Parcelable;

import com.yandex.passport.internal.methods.BundleCodec;

import java.util.ArrayList;

/**
 * A Parcelable value of a provider call under its key. Kind 2 carries a list of them; kind 3 is a
 * value that must be there (a missing one is an error); kind 1 may be absent (read back as null).
 */
public class TypeBase implements BundleCodec {

    public final String key;
    public final int kind;
    public final boolean passThrough;

    public TypeBase(String key, int kind, boolean passThrough) {
        this.key = key;
        this.kind = kind;
        this.passThrough = passThrough;
    }

    public TypeBase(String key, int kind) {
        this(key, kind, true);
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    @SuppressWarnings("deprecation")
    public Object readFrom(Bundle bundle) {
        bundle.setClassLoader(TypeBase.class.getClassLoader());
        Object value = kind == 2 ? bundle.getParcelableArrayList(key) : bundle.getParcelable(key);
        if (value == null && kind == 3) {
            throw new IllegalStateException("no value under " + key);
        }
        return value;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void writeTo(Bundle bundle, Object value) {
        if (kind == 2) {
            bundle.putParcelableArrayList(key, value == null ? null : new ArrayList<Parcelable>((java.util.List<Parcelable>) value));
        } else {
            bundle.putParcelable(key, (Parcelable) value);
        }
    }
}
