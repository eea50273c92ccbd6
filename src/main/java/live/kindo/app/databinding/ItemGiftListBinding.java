/*
 * Binds a gift list row to a ProductItemResponse and shows its thumbnail, title and price. The
 * product is not observed: setProduct stores it, marks bit 1 and requests a rebind, so only
 * another setProduct or invalidateAll updates the views. executeBindings takes and clears the
 * flags and, for either bit, reads the product's public fields and writes all three views
 * together. The inflate overloads and bind build the binding from the layout or from an already
 * inflated view.
 */
package live.kindo.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import live.kindo.app.R;
import live.kindo.app.custom.common.ImageLoader;
import live.kindo.app.custom.ui.CustomTextView;
import live.kindo.app.custom.ui.ForegroundImageView;
import live.kindo.app.sections.watch.gift.ProductItemResponse;

public class ItemGiftListBinding extends ViewDataBinding {
   private static final IncludedLayouts includedLayouts = null;
   /**
    * Maps the coins image id to binding index 4. That view is found by id rather than tag, so its
    * tag is not cleared and executeBindings never writes to it.
    */
   private static final SparseIntArray viewsWithIds = new SparseIntArray();
   public final RelativeLayout rootLayout;
   public final ImageView coinsImage;
   public final ForegroundImageView productImage;
   public final CustomTextView productName;
   private final CustomTextView coinsCount;
   private long dirtyFlags = -1L;
   private ProductItemResponse product;

   static {
      viewsWithIds.put(R.id.img_coins, 4);
   }

   public ItemGiftListBinding(DataBindingComponent bindingComponent, View root) {
      // The 0 means no observable objects are registered, which is why onFieldChange always
      // returns false.
      super(bindingComponent, root, 0);
      Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds);
      this.rootLayout = (RelativeLayout)bindings[0];
      this.rootLayout.setTag(null);
      this.coinsImage = (ImageView)bindings[4];
      this.productImage = (ForegroundImageView)bindings[1];
      this.productImage.setTag(null);
      this.coinsCount = (CustomTextView)bindings[3];
      this.coinsCount.setTag(null);
      this.productName = (CustomTextView)bindings[2];
      this.productName.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   public static ItemGiftListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      // Delegates with the process-wide default DataBindingComponent.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   public static ItemGiftListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
      // DataBindingUtil inflates the layout and returns the binding created for it; the cast
      // relies on that layout producing this class.
      return (ItemGiftListBinding)DataBindingUtil.inflate(inflater, R.layout.item_gift_list, root, attachToRoot, bindingComponent);
   }

   public static ItemGiftListBinding bind(View view, DataBindingComponent bindingComponent) {
      if(!"layout/item_gift_list_0".equals(view.getTag())) {
         throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
      } else {
         return new ItemGiftListBinding(bindingComponent, view);
      }
   }

   public void setProduct(ProductItemResponse product) {
      this.product = product;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(20);
      super.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      return false;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch(localFieldId) {
      default:
         return false;
      }
   }

   // Rebinds the views when the product or the whole binding is dirty.
   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // Takes and clears the flags under the lock, so a setProduct during this pass schedules
         // another one.
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      ProductItemResponse product = this.product;
      int price = 0;
      String thumbnailUrl = null;
      String title = null;
      String priceString = null;
      // Mask 3 is bit 1 from setProduct or bit 2 from invalidateAll. A null product keeps price at
      // 0, so the coins text shows "0" while title and thumbnail stay null. A price of 150 shows
      // "150".
      if((dirtyFlags & 3L) != 0L) {
         if(product != null) {
            thumbnailUrl = product.thumbnailUrl;
            title = product.title;
            price = product.price;
         }

         priceString = Integer.toString(price);
      }

      if((dirtyFlags & 3L) != 0L) {
         // The mascot drawable is passed as the placeholder for the product image.
         ImageLoader.loadImageWithPlaceholder(this.productImage, thumbnailUrl, android.databinding.DynamicUtil.getDrawableFromResource(this.productImage, R.drawable.ico_mascot_splash));
         android.databinding.adapters.TextViewBindingAdapter.setText(this.coinsCount, priceString);
         android.databinding.adapters.TextViewBindingAdapter.setText(this.productName, title);
      }

   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         return this.dirtyFlags != 0L;
      }
   }

   @Override public void invalidateAll() {
      synchronized(this) {
         // Replaces pending bits with 2, which the single mask 3 always matches.
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }
}
