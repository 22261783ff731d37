// Stand-in for the suggest SDK's ShowCounterConfig (the maker's outside code; not served): the show counter's settings; nothing is read from them here
package showcounter;

public class ShowCounterConfig {
}
