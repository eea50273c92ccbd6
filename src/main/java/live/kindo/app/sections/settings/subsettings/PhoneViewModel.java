/*
 * Observable holder for a phone form's country code, country index, number and verification code.
 * Each setter notifies data binding so bound views refresh. The two constructors seed either the
 * verification code alone or the country code and number.
 */
package live.kindo.app.sections.settings.subsettings;

import android.databinding.BaseObservable;

// The numbers passed to notifyPropertyChanged are the generated binding property ids.
public class PhoneViewModel extends BaseObservable {

    private String phoneNumber;
    private String verificationCode;
    private String countryCode;
    private int countryIndex;

    /**
     * Sets the field directly, without a notification. Country code and number stay null and
     * countryIndex stays 0; the verification page then fills the number through its setter.
     */
    public PhoneViewModel(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    /**
     * Goes through the setters, so change notifications fire during construction, before any
     * binding holds this model.
     */
    public PhoneViewModel(String countryCode, String phoneNumber) {
        setCountryCode(countryCode);
        setPhoneNumber(phoneNumber);
    }

    public int getCountryIndex() { return countryIndex; }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
        notifyPropertyChanged(43);
    }

    public String getCountryCode() { return countryCode; }

    public void setCountryIndex(int countryIndex) {
        this.countryIndex = countryIndex;
        notifyPropertyChanged(44);
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        notifyPropertyChanged(45);
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
        notifyPropertyChanged(63);
    }

    public String getVerificationCode() {
        return verificationCode;
    }



}
