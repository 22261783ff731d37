package unnamed;

/** The older bar's traffic informer's data (InformerDataProvider's; no member of it is read yet). */
public interface TrafficInformerData {
}
