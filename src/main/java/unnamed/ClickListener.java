package unnamed;

/** Told when a suggest or a fact of the instant suggests is tapped. */
public interface ClickListener {
    void onClick(FactItem item);
}
