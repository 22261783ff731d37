// Stand-in for the suggest SDK's TurboAppConfig (the maker's outside code; not served): the turbo apps configuration; it holds nothing here
package turboapp;

public class TurboAppConfig {
}
