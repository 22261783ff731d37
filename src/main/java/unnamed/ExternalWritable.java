package unnamed;

import java.io.IOException;
import java.io.ObjectOutput;

/**
 * The weather models' name for a model that writes itself to a stream (ObjectWritable), in the form
 * that its ObjectReader reads; the weather response writes its days as Writables.
 */
public interface ExternalWritable extends ObjectWritable, Writable {
    @Override
    default void writeObject(ObjectOutput out) throws IOException {
        write(out);
    }
}
