/*
 * Gson model of a balance object holding coin and gold counts mapped from the "coins" and "gold"
 * keys. A missing key leaves its count at 0.
 */
package live.kindo.app.sections.profile.common;

import com.google.gson.annotations.SerializedName;

public class Balance {

    @SerializedName("coins")
    public int coins;
    @SerializedName("gold")
    public int gold;

    @Override
    public String toString() {
        return "Balance{" +
                "coins=" + coins +
                ", gold=" + gold +
                '}';
    }
}
