/*
 * Stateless result for one SCT that passed; INSTANCE is the shared value.
 */
package app.log.results;

public final class SctValid extends SctResult {
    public static final SctValid INSTANCE = new SctValid();

    @Override
    public String toString() {
        return "Valid SCT";
    }
}
