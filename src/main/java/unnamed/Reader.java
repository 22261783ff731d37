package unnamed;

/** The network responses' name for an ObjectReader. */
public interface Reader<T> extends ObjectReader<T> {
}
