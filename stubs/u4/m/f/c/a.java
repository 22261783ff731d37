// Stand-in for the suggest SDK's apps list provider (the maker's outside code; R8 left it as u4.m.f.c.a): which apps the apps source offers
package u4.m.f.c;

public interface a {
}
