package unnamed;

/** The older bar's rates informer's data (InformerDataProvider's; no member of it is read yet). */
public interface RatesInformerData {
}
