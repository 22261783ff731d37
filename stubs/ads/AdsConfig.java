// Stand-in for the suggest SDK's AdsConfig (the maker's outside code; not served): the ads configuration of the suggest view; it holds nothing here
package ads;

public class AdsConfig {
}
