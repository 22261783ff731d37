// Stand-in for the suggest SDK's f_2 (the maker's outside code; not served): a source's listener (R8 u6.f); nothing is called on it
package u6;

public interface f_2 {
}
