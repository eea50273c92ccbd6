/*
 * Gson target for a page of follow list results: the parsed items and the "pagination" object
 * beside them.
 */
package live.kindo.app.sections.profile.common.follow;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FollowListResponse {

    /**
     * Null when the JSON has no "items" key, since Gson leaves absent fields unset.
     */
    @SerializedName("items")
    private List<FollowListItem> items;

    @SerializedName("pagination")
    private FollowPagination pagination;

    public List<FollowListItem> getItems() {
        return items;
    }

    @Override
    public String toString() {
        return "FollowRespose{" +
                "items=" + items +
                ", pagination=" + pagination +
                '}';
    }

    /**
     * Declares no fields, so Gson reads nothing out of the "pagination" object.
     */
    public class FollowPagination {

    }
}
