/*
 * Stores and reads notification and privacy toggles plus a phone number and index through Prefs
 * under fixed keys. Unset values read back as Prefs' defaults: false, an empty string or 0. The
 * same keys appear in Prefs.clearAll.
 */
package live.kindo.app.storage;

public class NotificationSettings {
	
	/**
	 * Every setter writes straight through to this instance, so values are shared with any other
	 * holder of the same preferences file.
	 */
	Prefs prefs;
    public NotificationSettings(Prefs prefs) {
    	this.prefs = prefs;
    }
    
    /**
     * Read back by getPhoneIndex, which returns 0 when the index was never set.
     */
    public void setPhoneIndex(int idx) {
    	prefs.putInt("phone_index", idx);
    }
    
    public void setPhoneNum(String phone) {
    	prefs.putString("phone_num", phone);
    }
    
    public void setLiveNotif(boolean value) {
    	prefs.putBoolean("live_notif", value);
    }
    
    public boolean isLiveNotif() {
    	return prefs.getBoolean("live_notif");
    }
    
    public void setMsgNotif(boolean value) {
    	prefs.putBoolean("msg_notif", value);
    }
    
    public boolean isMsgNotif() {
    	return prefs.getBoolean("msg_notif");
    }
    
    public void setSoundNotif(boolean value) {
    	prefs.putBoolean("sound_notif", value);
    }
    
    public boolean isSoundNotif() {
    	return prefs.getBoolean("sound_notif");
    }
    
    public void setVibNotif(boolean value) {
    	prefs.putBoolean("vib_notif", value);
    }
    
    public boolean isVibNotif() {
    	return prefs.getBoolean("vib_notif");
    }
    
    public void setShowAll(boolean value) {
    	prefs.putBoolean("show_all", value);
    }
    
    public boolean isShowAll() {
    	return prefs.getBoolean("show_all");
    }
    
    public void setHideLoc(boolean value) {
    	prefs.putBoolean("hide_loc", value);
    }
    
    public boolean isHideLoc() {
    	return prefs.getBoolean("hide_loc");
    }
    
    public String getPhoneNum() {
    	return prefs.getString("phone_num");
    }
    
    public int getPhoneIndex() {
    	return prefs.getInt("phone_index");
    }
}
