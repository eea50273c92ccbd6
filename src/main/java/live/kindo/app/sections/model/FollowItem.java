/*
 * One follow relation linking two users by a verb; callers can read only the "to" side.
 */
package live.kindo.app.sections.model;

import com.google.gson.annotations.SerializedName;

public class FollowItem {

    @SerializedName("_id")
    private String id;

    private FollowFrom from;

    private FollowFrom to;

    private String verb;

    public FollowFrom getTo() {
        return to;
    }
}
