/*
 * Plain holder for one chat line: the sender's picture, their name and the comment text.
 */
package live.kindo.app.sections.model;

public class LiveComment {

    private String profilePicture;

    private String name;

    private String comment;

    /**
     * The argument order is picture, name, comment; callers swap them silently if they mix up the
     * three strings.
     */
    public LiveComment(String profilePicture, String name, String comment) {
        this.profilePicture = profilePicture;
        this.name = name;
        this.comment = comment;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public String getName() {
        return name;
    }

    public String getComment() {
        return comment;
    }
}
