package live.kindo.app.storage;

import android.content.Context;
import android.content.SharedPreferences;

public class Prefs {

    private SharedPreferences prefs;

	/**
	 * Wraps a single private SharedPreferences file named "kindoPref", writing each value with
	 * apply, so it is visible in memory at once while the disk write happens in the background.
	 * Getters return 0, "", false or 0.0 for missing keys.
	 */
	public Prefs(Context context) {
		prefs = context.getSharedPreferences("kindoPref", Context.MODE_PRIVATE);
    }

	public int getInt(String key) {
		return prefs.getInt(key, 0);
	}

	/**
	 * The final clear() empties the entire file, so keys not named in the list above are removed
	 * as well.
	 */
	public void clearAll() {
        remove("user_name");
        remove("user_pic");
		remove("auth_token");
        remove("fb_token");
		remove("hide_loc");
		remove("live_notif");
		remove("msg_notif");
		remove("phone_num");
		remove("phone_index");
		remove("show_all");
		remove("sound_notif");
		remove("vib_notif");
        remove("user_id");

        prefs.edit().clear().apply();
	}
	
	/**
	 * Doubles are stored as floats; going through the decimal string gives the nearest float to
	 * the printed value.
	 */
	public void putDouble(String key, double value) {
		prefs.edit().putFloat(key, Float.parseFloat(Double.toString(value))).apply();
	}
	
	public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }
	
	public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
	
	public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();

	}

	public String getString(String key) {
		return prefs.getString(key, "");
	}

	public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

	/**
	 * Converting through Float.toString makes a stored 0.1f read back as 0.1 instead of the
	 * widened 0.10000000149011612.
	 */
	public double getDouble(String key) {
        return Double.parseDouble(Float.toString(prefs.getFloat(key, 0)));
    }
	
	public void remove(String key) {
        prefs.edit().remove(key).apply();
    }
	
	
}
