/*
 * Gson model for the status and error keys; absent keys stay null.
 */
package live.kindo.app.network;

import com.google.gson.annotations.SerializedName;

public class ApiStatus {

	@SerializedName("status")
	public String status;

	@SerializedName("error")
	public String error;

}
