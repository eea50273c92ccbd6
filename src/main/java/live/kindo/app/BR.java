/*
 * Ids of bindable variables, switched on by the bindings' setVariable and by convertBrIdToString.
 */
package live.kindo.app;

public class BR {
    public static final int _all = 0;
    public static final int presenter = 48;
    public static final int stateViewModel = 64;
}
