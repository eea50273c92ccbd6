/*
 * Holds one gold package: an icon resource, a gold amount, an integer price, a currency code and
 * an Intent. It can also format its price for display.
 */
package live.kindo.app.sections.profile.gold;

import android.content.Intent;

public class GoldPrice {
    public int imgIcon;
    public int goldAmount;
    public int goldPrice;
    public String currency;
    public Intent intent;

    public GoldPrice() {
    }

    public GoldPrice(int imgIcon, int goldAmount, int goldPrice, String currency, Intent intent) {
        this.imgIcon = imgIcon;
        this.goldAmount = goldAmount;
        this.goldPrice = goldPrice;
        this.currency = currency;
        this.intent = intent;
    }

    public String formatPrice() {
        // The int price goes through a String into a double so the grouping pattern "%,.0f"
        // applies in the default locale. For a price of 1200000 and currency "IDR", an English
        // locale returns "IDR 1,200,000".
        String moneys = String.format("%,.0f", Double.parseDouble(String.valueOf(goldPrice)));
        return currency + " " + moneys;
    }


    @Override public String toString() {
        return "GoldPrice{" +
                "imgIcon=" + imgIcon +
                ", goldAmount=" + goldAmount +
                ", goldPrice=" + goldPrice +
                ", currency='" + currency + '\'' +
                ", intent=" + intent +
                '}';
    }
}
