// Stand-in for the suggest SDK's EnrichmentConfig (the maker's outside code; not served): the enrichment context configuration; it holds nothing here
package enrichment;

public class EnrichmentConfig {
}
