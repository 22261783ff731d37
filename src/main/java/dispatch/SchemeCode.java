package dispatch;

/** The same list helpers as {@link app.dispatch.HashHelper}, under the name the ad bindings use. */
public class SchemeCode extends app.dispatch.HashHelper {
}
