package unnamed;

/** The older bar's weather informer's data (InformerDataProvider's; no member of it is read yet). */
public interface WeatherInformerData {
}
