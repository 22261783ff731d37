/*
 * Failure for an SCT that could not be verified, with one shared instance for each of its two
 * known causes.
 */
package app.log.results;

public final class SctUnverifiable extends SctFailure {
    public static final SctUnverifiable SIGNATURE_FAILED = new SctUnverifiable(0);
    public static final SctUnverifiable NO_LOG_SERVER = new SctUnverifiable(1);

    public final int code;

    public SctUnverifiable(int code) {
        this.code = code;
    }

    @Override
    public String toString() {
        // Only code 0 gives the signature text; any other code, not just 1, gives the
        // no-log-server text. equals is not overridden, so compare against the constants by
        // identity.
        switch (code) {
            case 0: return "SCT signature failed verification";
            default: return "No trusted log server found for SCT";
        }
    }
}
