/*
 * A product as parsed by Gson from JSON, also passed between Android components as a Parcelable.
 * The parcel carries id, type, price, title and code in that fixed order. images and thumbnailUrl
 * are not written, so a copy read back from a parcel has both null.
 */
package live.kindo.app.sections.watch.gift;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductItemResponse implements Parcelable, Cloneable {

    @SerializedName("_id")
    public String id;
    @SerializedName("type")
    public String type;
    @SerializedName("price")
    public int price;
    @SerializedName("images")
    public List<ProductImage> images;
    @SerializedName("title")
    public String title;
    @SerializedName("code")
    public String code;

    /**
     * Has no SerializedName. GiftListAdapter sets it from the second image when binding.
     */
    public String thumbnailUrl;

    public ProductItemResponse() {

    }

    public ProductItemResponse(String id, String type, int price, List<ProductImage> images, String title, String code) {
        this.id = id;
        this.type = type;
        this.price = price;
        this.images = images;
        this.title = title;
        this.code = code;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them. Changing one order without the
     * other mixes up the fields.
     */
    protected ProductItemResponse(Parcel in) {
        id = in.readString();
        type = in.readString();
        price = in.readInt();
        title = in.readString();
        code = in.readString();
    }

    @Override
    public String toString() {
        return "ProductItemResponse{" +
                "_id='" + id + '\'' +
                ", type='" + type + '\'' +
                ", price=" + price +
                ", imageList=" + images +
                ", title='" + title + '\'' +
                ", code='" + code + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(type);
        dest.writeInt(price);
        dest.writeString(title);
        dest.writeString(code);
    }

    public static final Parcelable.Creator<ProductItemResponse> CREATOR = new Parcelable.Creator<ProductItemResponse>() {
        @Override
        public ProductItemResponse createFromParcel(Parcel in) {
            return new ProductItemResponse(in);
        }

        @Override
        public ProductItemResponse[] newArray(int size) {
            return new ProductItemResponse[size];
        }
    };
}
