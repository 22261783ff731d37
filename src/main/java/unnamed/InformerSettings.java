package unnamed;

/** The older bar's informers' switches and update state (AppSettings2's). */
public interface InformerSettings {
    boolean isWeatherEnabled();

    boolean isTrafficEnabled();

    boolean isRatesEnabled();

    boolean isDataResetRequired();

    void setDataResetRequired(boolean required);

    boolean isUpdateAllowed();
}
