/*
 * One country calling-code entry filled from JSON by Gson: a name, a dial code and a code.
 */
package live.kindo.app.sections.model;

import com.google.gson.annotations.SerializedName;

public class PhoneCode {

    @SerializedName("name")
    private String name;

    /**
     * Gson maps the JSON key "dial_code" to this field.
     */
    @SerializedName("dial_code")
    private String dialCode;

    @SerializedName("code")
    private String code;

    public String getName() {
        return name;
    }

    public String getDialCode() {
        return dialCode;
    }
}
