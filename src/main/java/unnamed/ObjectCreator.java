package unnamed;

import java.io.IOException;
import java.io.ObjectInput;

/** Reads one object back from an object stream (the counterpart of {@link ObjectWritable}). */
public interface ObjectCreator<T> {
    T create(ObjectInput in) throws IOException;
}
