// Stand-in for the suggest SDK's b_2 (the maker's outside code; not served): a vertical's view settings (R8 T6.b) of a theme
package T6;


import vertical.VerticalViewConfig;

public class b_2 extends VerticalViewConfig {
    public b_2(Object theme) {
        super(theme);
    }
}
