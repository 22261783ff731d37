// Stand-in for the suggest SDK's RichNavParams (the maker's outside code; not served): the rich navigation suggests asked for (count, favicons, verified, rating)
package richnav;


public class RichNavParams {
    public int count;
    public Boolean useFavicon;
    public Boolean verifiedNav;
    public Boolean navRating;
}
