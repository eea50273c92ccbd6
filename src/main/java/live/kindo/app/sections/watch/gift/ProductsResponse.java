/*
 * Wrapper for the product list Gson reads from the "products" key. It is Parcelable so
 * GiftFragment can receive it in its arguments. Each product is written and read through
 * ProductItemResponse's own parcel methods, so it carries the same fields listed there.
 */
package live.kindo.app.sections.watch.gift;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductsResponse implements Parcelable {

    @SerializedName("products")
    public List<ProductItemResponse> products;

    protected ProductsResponse(Parcel in) {
        // A null list written by writeToParcel reads back as null.
        products = in.createTypedArrayList(ProductItemResponse.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "ProductsResponse{" +
                "productItemResponse=" + products +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(products);
    }

    public static final Parcelable.Creator<ProductsResponse> CREATOR = new Parcelable.Creator<ProductsResponse>() {
        @Override
        public ProductsResponse createFromParcel(Parcel in) {
            return new ProductsResponse(in);
        }

        @Override
        public ProductsResponse[] newArray(int size) {
            return new ProductsResponse[size];
        }
    };
}
