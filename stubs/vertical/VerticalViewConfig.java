// Stand-in for the suggest SDK's VerticalViewConfig (the maker's outside code; not served): a vertical's view settings: its theme
package vertical;


public class VerticalViewConfig {
    public final Object theme;

    public VerticalViewConfig(Object theme) {
        this.theme = theme;
    }
}
