// Stand-in for the suggest SDK's SessionConfig (the maker's outside code; not served): a session's settings; nothing is read from them here
package config;

public class SessionConfig {
}
