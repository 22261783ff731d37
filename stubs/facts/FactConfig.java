// Stand-in for the suggest SDK's FactConfig (the maker's outside code; not served): whether fact suggests are shown, and their option
package facts;


public class FactConfig {
    public final boolean enabled;
    public final boolean options;

    public FactConfig(boolean enabled, boolean options) {
        this.enabled = enabled;
        this.options = options;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FactConfig && ((FactConfig) o).enabled == enabled && ((FactConfig) o).options == options;
    }

    @Override
    public int hashCode() {
        return (enabled ? 2 : 0) + (options ? 1 : 0);
    }
}
