/*
 * Response holding a single token string.
 */
package live.kindo.app.sections.model;

public class TokenResponse {

    private String token;

    public String getToken() {
        return token;
    }
}
