// Stand-in for the maker's metrics SDK's configuration holder (an analytics service, not rebuilt):
// app.proto.MetricsHistograms touches it so that it is set up before its count histograms; it
// holds nothing.
package metrics;

public final class ConfigHolder {
    public static final ConfigHolder INSTANCE = new ConfigHolder();

    private ConfigHolder() {
    }
}
