package unnamed;

import java.io.IOException;
import java.io.ObjectInput;

/** Reads a weather model back from the stream form that it wrote (ExternalWritable). */
public interface ObjectReader<T> {
    T read(ObjectInput in) throws IOException;
}
