/*
 * Binds a followee list row to a FollowUser and shows its avatar and full name. The user is not
 * observed: setFollowee stores it, marks bit 1 and requests a rebind. executeBindings takes and
 * clears the flags and, when bit 1 or the invalidateAll bit 2 is set, loads the avatar and writes
 * the name. The inflate overloads and bind create the binding from the layout or from an existing
 * view.
 */
package live.kindo.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import live.kindo.app.R;
import live.kindo.app.custom.common.ImageLoader;
import live.kindo.app.custom.ui.CustomTextView;
import live.kindo.app.custom.ui.SquareImageView;
import live.kindo.app.sections.profile.common.follow.FollowUser;

public class ItemListFolloweesBinding extends ViewDataBinding {
   private static final IncludedLayouts includedLayouts = null;
   /**
    * The item layout is found by id at index 3; it keeps its tag, and executeBindings does not
    * write to it.
    */
   private static final SparseIntArray viewsWithIds = new SparseIntArray();
   public final SquareImageView avatarImage;
   public final RelativeLayout rootLayout;
   public final RelativeLayout itemLayout;
   public final CustomTextView nameText;
   private long dirtyFlags = -1L;
   private FollowUser followee;

   static {
      viewsWithIds.put(R.id.layout_item, 3);
   }

   public ItemListFolloweesBinding(DataBindingComponent bindingComponent, View root) {
      // 0 observable objects, so onFieldChange always returns false.
      super(bindingComponent, root, 0);
      Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds);
      this.avatarImage = (SquareImageView)bindings[1];
      this.avatarImage.setTag(null);
      this.rootLayout = (RelativeLayout)bindings[0];
      this.rootLayout.setTag(null);
      this.itemLayout = (RelativeLayout)bindings[3];
      this.nameText = (CustomTextView)bindings[2];
      this.nameText.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   public static ItemListFolloweesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   public static ItemListFolloweesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
      // DataBindingUtil inflates the followees layout and returns its binding, cast to this class.
      return (ItemListFolloweesBinding)DataBindingUtil.inflate(inflater, R.layout.item_list_followees, root, attachToRoot, bindingComponent);
   }

   public static ItemListFolloweesBinding bind(View view, DataBindingComponent bindingComponent) {
      if(!"layout/item_list_followees_0".equals(view.getTag())) {
         throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
      } else {
         return new ItemListFolloweesBinding(bindingComponent, view);
      }
   }

   public void setFollowee(FollowUser followee) {
      this.followee = followee;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(16);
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

   // Rebinds the views when the followee or the whole binding is dirty.
   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // Reading and zeroing the flags under the lock keeps a concurrent setFollowee for the
         // next pass.
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      FollowUser followee = this.followee;
      String fullName = null;
      String avatarUrl = null;
      // The null check shares the mask test, so a null followee leaves both values null while the
      // avatar load and the name update below still run, with nulls.
      if((dirtyFlags & 3L) != 0L && followee != null) {
         fullName = followee.getFullName();
         avatarUrl = followee.avatarUrl;
      }

      if((dirtyFlags & 3L) != 0L) {
         ImageLoader.loadImage(this.avatarImage, avatarUrl);
         android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, fullName);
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
         // 2 always matches mask 3, so the next pass rewrites the avatar and the name.
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }
}
