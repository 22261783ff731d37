// Stand-in for the suggest SDK's d_2 (the maker's outside code; not served): suggest session state (R8 y6.d): the user (c), the place (d, e), the region (f), the history flags (j, k)
package y6;


import com.yandex.suggest.UserIdentity;

public class d_2 {
    public UserIdentity c = UserIdentity.EMPTY;
    public Double d;
    public Double e;
    public Integer f;
    public boolean j = true;
    public boolean k = true;
}
