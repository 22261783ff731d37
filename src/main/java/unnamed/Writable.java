package unnamed;

import java.io.IOException;
import java.io.ObjectOutput;

/** The network responses' name for a value that writes itself to a stream, in the form that its Reader reads. */
public interface Writable {
    void writeObject(ObjectOutput out) throws IOException;
}
