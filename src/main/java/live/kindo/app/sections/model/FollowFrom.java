/*
 * Short user record within a follow entry; only its id can be read.
 */
package live.kindo.app.sections.model;

import com.google.gson.annotations.SerializedName;

public class FollowFrom {

    @SerializedName("_id")
    private String id;

    private String firstName;

    private String lastName;

    public String getId() {
        return id;
    }
}
