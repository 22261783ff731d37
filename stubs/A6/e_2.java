// Stand-in for the suggest SDK's e_2 (the maker's outside code; not served): the network settings (R8 A6.e): addresses g and h (none here), the two timeouts and their flags
package A6;


public class e_2 {
    public static final Object g = null;
    public static final Object h = null;
    public final Object host;
    public final int connectTimeout;
    public final int readTimeout;
    public final boolean retry;
    public final Object secondHost;
    public final boolean secure;

    public e_2(Object host, int connectTimeout, int readTimeout, boolean retry, Object secondHost, boolean secure) {
        this.host = host;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.retry = retry;
        this.secondHost = secondHost;
        this.secure = secure;
    }
}
