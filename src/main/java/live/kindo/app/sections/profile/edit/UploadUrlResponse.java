/*
 * Gson target holding the one upload URL that the API returns before an avatar upload.
 */
package live.kindo.app.sections.profile.edit;

import com.google.gson.annotations.SerializedName;

public class UploadUrlResponse {

    @SerializedName("uploadURL")
    public String uploadUrl;

    @Override
    public String toString() {
        return "GetUploadUrlResponse{" +
                "uploadURL='" + uploadUrl + '\'' +
                '}';
    }
}
