package source;

import codec.TypeBase;

/** A Parcelable value of a provider call under its key; the same codec as TypeBase. */
public class SourceBase extends TypeBase {

    public SourceBase(String key, int kind, boolean passThrough) {
        super(key, kind, passThrough);
    }
}
