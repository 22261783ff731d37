// Stand-in for the suggest SDK's DivConfig (the maker's outside code; not served): the div cards configuration; it holds nothing here
package div;

public class DivConfig {
}
