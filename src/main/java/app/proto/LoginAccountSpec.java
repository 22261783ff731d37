/*
 * Contract for saving an array of metric records and reading it back.
 */
package app.proto;

public interface LoginAccountSpec {
    void store(MetricRecord[] report);
    MetricRecord[] load();
}
