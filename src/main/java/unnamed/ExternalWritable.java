package unnamed;

/** The weather models' name for a model that writes itself to a stream (ObjectWritable), in the form that its ObjectReader reads. */
public interface ExternalWritable extends ObjectWritable {
}
