// Stand-in for the suggest SDK's WordConfig (the maker's outside code; not served): whether word suggests are shown, in how many lines
package word;


public class WordConfig {
    public final int maxLines;
    public final boolean enabled;

    public WordConfig(int maxLines, boolean enabled) {
        this.maxLines = maxLines;
        this.enabled = enabled;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof WordConfig && ((WordConfig) o).maxLines == maxLines && ((WordConfig) o).enabled == enabled;
    }

    @Override
    public int hashCode() {
        return maxLines * 2 + (enabled ? 1 : 0);
    }
}
