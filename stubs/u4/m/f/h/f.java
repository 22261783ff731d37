// Stand-in for the suggest SDK's request settings type (the maker's outside code; R8 left it as
// u4.m.f.h.f); nothing built reads it.
package u4.m.f.h;

public interface f {
}
