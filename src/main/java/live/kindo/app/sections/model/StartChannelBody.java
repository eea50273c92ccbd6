/*
 * Request body for starting a channel, holding a title, hashtags and a location.
 */
package live.kindo.app.sections.model;

public class StartChannelBody {

    private String title;

    private String [] hashtags;

    private String location;

    /**
     * A null hashtagsText throws on split. Text "a  b" yields ["a", "", "b"], and trailing spaces
     * are dropped.
     */
    public StartChannelBody(String title, String hashtagsText, String location) {
        this.title = title;

        // Hashtags arrive as one space-separated string.
        this.hashtags = hashtagsText.split(" ");

        this.location = location;
    }
}
