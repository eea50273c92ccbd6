/*
 * One image of a product as parsed by Gson: the URL comes from the JSON key "URL", along with the
 * image type.
 */
package live.kindo.app.sections.watch.gift;

import com.google.gson.annotations.SerializedName;

public class ProductImage {

    @SerializedName("URL")
    public String url;
    @SerializedName("type")
    public String type;

    @Override
    public String toString() {
        return "Image{" +
                "url='" + url + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
