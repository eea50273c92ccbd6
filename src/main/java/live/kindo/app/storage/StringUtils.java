/*
 * Counts null and zero-length strings as empty; whitespace counts as text.
 */
package live.kindo.app.storage;

public class StringUtils {

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
