/*
 * Gson fills banners from the JSON field "banners", and toString prints that list under the label
 * bannerList.
 */
package live.kindo.app.sections.home;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import live.kindo.app.custom.banner.Banner;

public class PromoResponse {
    @SerializedName("banners")
    List<Banner> banners;

    @Override
    public String toString() {
        return "PromoResponse{" +
                "bannerList=" + banners +
                '}';
    }
}
