package suggest.richview.view.attrs;

/** Stand-in for the suggest SDK's view attributes type (not here): the colours and sizes its views are drawn with. */
public interface SuggestsAttrsProvider {
}
