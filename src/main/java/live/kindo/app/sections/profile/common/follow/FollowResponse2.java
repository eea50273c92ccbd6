package live.kindo.app.sections.profile.common.follow;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of follow events. Pagination is read into an inner class that has no fields, so none of
 * its values are kept.
 */
public class FollowResponse2 {

    @SerializedName("items")
    private List<FollowItem2> items;

    @SerializedName("pagination")
    private FollowPagination pagination;

    /**
     * Returns null when the response has no "items" key, because Gson leaves absent fields unset.
     */
    public List<FollowItem2> getItems() {
        return items;
    }

    @Override
    public String toString() {
        return "FollowRespose{" +
                "items=" + items +
                ", pagination=" + pagination +
                '}';
    }

    public class FollowPagination {

    }
}
