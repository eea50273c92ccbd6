/*
 * Response wrapper whose "user" key holds a BalanceResponse.
 */
package live.kindo.app.sections.model;

import com.google.gson.annotations.SerializedName;

import live.kindo.app.sections.profile.common.BalanceResponse;

public class ProfileResponse {

    @SerializedName("user")
    public BalanceResponse user;
}
