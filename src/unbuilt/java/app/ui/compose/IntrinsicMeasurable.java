package app.ui.compose;

/**
 * The max queries take constraints as an extra argument. The min queries take only the scope.
 */
public interface IntrinsicMeasurable {
    int maxIntrinsicHeight(x0.E_2 scope, S0.j_2 constraints);

    int minIntrinsicHeight(x0.E_2 scope);

    int minIntrinsicWidth(x0.E_2 scope);

    int maxIntrinsicWidth(x0.E_2 scope, S0.j_2 constraints);
}
