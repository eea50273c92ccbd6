package live.kindo.app.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Wraps the private "kindoPref" preferences file; absent keys read as 0, "", false or 0.0.
 */
public class Prefs {

    private SharedPreferences prefs;

	public Prefs(Context context) {
		prefs = context.getSharedPreferences("kindoPref", Context.MODE_PRIVATE);
    }

	public int getInt(String key) {
		return prefs.getInt(key, 0);
	}

	/**
	 * The final clear() removes every key in the file, including the ones listed above; all edits
	 * apply asynchronously.
	 */
	public void clearAll() {
        remove2("user_name");
        remove2("user_pic");
		remove2("auth_token");
        remove2("fb_token");
		remove2("hide_loc");
		remove2("live_notif");
		remove2("msg_notif");
		remove2("phone_num");
		remove2("phone_index");
		remove2("show_all");
		remove2("sound_notif");
		remove2("vib_notif");
        remove2("user_id");

        prefs.edit().clear().apply();
	}
	
	/**
	 * Stored as a float, so precision beyond a float is lost. Going through the decimal string
	 * lets 0.1 read back as 0.1 instead of 0.10000000149.
	 */
	public void putDouble(String key, double value) {
		prefs.edit().putFloat(key, Float.parseFloat(Double.toString(value))).apply();
	}
	
	public void putInt2(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }
	
	public void putString2(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
	
	public void putBoolean2(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();

	}

	public String getString(String key) {
		return prefs.getString(key, "");
	}

	public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

	public double getDouble(String key) {
        return Double.parseDouble(Float.toString(prefs.getFloat(key, 0)));
    }
	
	public void remove2(String key) {
        prefs.edit().remove(key).apply();
    }
	
	
}
