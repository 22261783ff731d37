// Stand-in for the suggest SDK's EnrichmentParams (the maker's outside code; not served): the enrichment's text mode (0 none)
package enrichment;


public class EnrichmentParams {
    public int textMode;
}
