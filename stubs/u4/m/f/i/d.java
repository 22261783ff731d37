// Stand-in for the suggest SDK's statistics parameters type (the maker's outside code; R8 left it
// as u4.m.f.i.d); nothing built reads it.
package u4.m.f.i;

public interface d {
}
