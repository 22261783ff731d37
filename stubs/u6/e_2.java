// Stand-in for the suggest SDK's e_2 (the maker's outside code; not served): a source's request callback (R8 u6.e); nothing is called on it
package u6;

public interface e_2 {
}
