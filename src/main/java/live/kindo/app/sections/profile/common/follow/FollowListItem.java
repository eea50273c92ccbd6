/*
 * A plain data holder that Gson fills from one JSON list item: its id, creation time, verb text,
 * and the two users named in its "from" and "to" fields.
 */
package live.kindo.app.sections.profile.common.follow;

import com.google.gson.annotations.SerializedName;

public class FollowListItem {

    @SerializedName("createdAt")
    public String createdAt;

    @SerializedName("_id")
    public String itemId;

    @SerializedName("verb")
    public String verb;

    @SerializedName("from")
    public FollowUser from;

    @SerializedName("to")
    public FollowUser to;

    /**
     * Includes the nested users through their own toString, so one log line shows the whole item.
     */
    @Override
    public String toString() {
        return "FollowItem{" +
                "id='" + itemId + '\'' +
                ", verb='" + verb + '\'' +
                ", createdAt='" + createdAt + '\'' +
                ", from=" + from +
                ", to=" + to +
                '}';
    }
}
