// Stand-in for the suggest SDK's SizeProvider (the maker's outside code; not served): the view's sizes for icons
package sizes;


import suggestview.SizeConfig;

public class SizeProvider {
    public final int kind;
    public final SizeConfig sizeConfig;

    public SizeProvider(int kind, SizeConfig sizeConfig) {
        this.kind = kind;
        this.sizeConfig = sizeConfig;
    }
}
