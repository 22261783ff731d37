// Stand-in for the suggest SDK's a_2 (the maker's outside code; not served): a request interceptor (R8 W5.a)
package W5;

public interface a_2 {
}
