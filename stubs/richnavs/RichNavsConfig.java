// Stand-in for the suggest SDK's RichNavsConfig (the maker's outside code; not served): the rich navigations configuration; it holds nothing here
package richnavs;

public class RichNavsConfig {
}
