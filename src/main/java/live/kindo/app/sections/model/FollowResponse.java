/*
 * List of follow entries with paging data of the same shape as ChannelResponse.
 */
package live.kindo.app.sections.model;

public class FollowResponse {

    private FollowItem [] items;

    private ChannelResponse.Pagination pagination;

    public FollowItem[] getItems() {
        return items;
    }
}
