/*
 * Binds a gold price row to a GoldPrice. The object is not observed: setGoldItem stores it, marks
 * bit 1 and requests a rebind, so field changes show only after another setGoldItem or
 * invalidateAll. executeBindings takes and clears the flags and, for either bit, writes the gold
 * amount as text into priceText and the result of formatPrice into titleText. getGoldItem returns
 * the last value set.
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
import live.kindo.app.custom.ui.CustomTextView;
import live.kindo.app.sections.profile.gold.GoldPrice;

public class ItemGoldPriceBinding extends ViewDataBinding {
   private static final IncludedLayouts includedLayouts = null;
   /**
    * The item layout, its image, the arrow and the bottom line are found by id at indices 3 to 6.
    * They keep their tags, and executeBindings does not write to them.
    */
   private static final SparseIntArray viewsWithIds = new SparseIntArray();
   public final ImageView arrowImage;
   public final ImageView itemImage;
   public final RelativeLayout rootLayout;
   public final RelativeLayout itemLayout;
   public final View bottomLine;
   public final CustomTextView priceText;
   public final CustomTextView titleText;
   private long dirtyFlags = -1L;
   private GoldPrice goldItem;

   static {
      viewsWithIds.put(R.id.layout_item, 3);
      viewsWithIds.put(R.id.img_item, 4);
      viewsWithIds.put(R.id.img_arrow, 5);
      viewsWithIds.put(R.id.line_bottom, 6);
   }

   public ItemGoldPriceBinding(DataBindingComponent bindingComponent, View root) {
      // 0 observable objects, so onFieldChange has nothing to route and returns false.
      super(bindingComponent, root, 0);
      Object[] bindings = mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds);
      this.arrowImage = (ImageView)bindings[5];
      this.itemImage = (ImageView)bindings[4];
      this.rootLayout = (RelativeLayout)bindings[0];
      this.rootLayout.setTag(null);
      this.itemLayout = (RelativeLayout)bindings[3];
      this.bottomLine = (View)bindings[6];
      this.priceText = (CustomTextView)bindings[1];
      this.priceText.setTag(null);
      this.titleText = (CustomTextView)bindings[2];
      this.titleText.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   public static ItemGoldPriceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   public static ItemGoldPriceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
      // DataBindingUtil inflates the gold price layout and returns its binding, cast to this
      // class.
      return (ItemGoldPriceBinding)DataBindingUtil.inflate(inflater, R.layout.item_gold_price, root, attachToRoot, bindingComponent);
   }

   public static ItemGoldPriceBinding bind(View view, DataBindingComponent bindingComponent) {
      if(!"layout/item_gold_price_0".equals(view.getTag())) {
         throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
      } else {
         return new ItemGoldPriceBinding(bindingComponent, view);
      }
   }

   public void setGoldItem(GoldPrice goldItem) {
      this.goldItem = goldItem;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(21);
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

   // Rebinds the views when the gold item or the whole binding is dirty.
   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // Taking and zeroing the flags in one locked step keeps a concurrent setGoldItem for the
         // next pass.
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      int goldAmount = 0;
      GoldPrice goldItem = this.goldItem;
      String formattedPrice = null;
      String priceString = null;
      // A null item leaves goldAmount at 0 and formattedPrice null, so priceText shows "0" and
      // titleText gets null. An amount of 500 shows "500".
      if((dirtyFlags & 3L) != 0L) {
         if(goldItem != null) {
            formattedPrice = goldItem.formatPrice();
            goldAmount = goldItem.goldAmount;
         }

         priceString = Integer.toString(goldAmount);
      }

      if((dirtyFlags & 3L) != 0L) {
         android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, priceString);
         android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, formattedPrice);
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
         // 2 always matches mask 3, so the next pass rewrites both texts.
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }

   public GoldPrice getGoldItem() {
      return this.goldItem;
   }
}
