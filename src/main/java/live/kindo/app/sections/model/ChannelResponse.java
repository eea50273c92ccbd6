/*
 * Response holding one page of live channels as LiveArtist items, plus paging data giving the
 * current page and the total page count.
 */
package live.kindo.app.sections.model;

import java.util.List;

public class ChannelResponse {

    private List<LiveArtist> channels;

    private Pagination pagination;

    public List<LiveArtist> getChannels() {
        return channels;
    }

    public Pagination getPagination() {
        return pagination;
    }

    /**
     * FollowResponse reuses this nested type for its own paging data.
     */
    public class Pagination {

        private int page;

        private int pageSize;

        private int totalPages;

        public int getPage() {
            return page;
        }

        public int getTotalPages() {
            return totalPages;
        }
    }
}
