// Stand-in for the suggest SDK's apps list provider (the maker's outside code; R8 left it as u4.m.f.c.l): every app but the given package
package u4.m.f.c;

public class l implements a {
    public final String excludedPackage;

    public l(String excludedPackage) {
        this.excludedPackage = excludedPackage;
    }
}
