// Stand-in for the metrics SDK's (com.yandex.pulse, not here) start-up state, as its score
// calculator reads it: the kind of the app's start ("cold", "warm" or "hot") that the scores are
// reported under; a report turns it to "warm".
package startup;

public final class StartupState {
    public String type;

    public StartupState(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
