package unnamed;

import java.io.IOException;
import java.io.ObjectOutput;

/** Writes itself to an object stream (the informers' cache file). */
public interface ObjectWritable {
    void write(ObjectOutput out) throws IOException;
}
