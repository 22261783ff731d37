// Stand-in for the suggest SDK's handshake parameters type (the maker's outside code; R8 left it as
// u4.m.f.e.a); nothing built reads it.
package u4.m.f.e;

public interface a {
}
