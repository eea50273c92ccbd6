/*
 * Request body carrying the single user id to follow.
 */
package live.kindo.app.sections.model;

public class FollowBody {

    private String userId;

    public FollowBody(String userId) {
        this.userId = userId;
    }
}
