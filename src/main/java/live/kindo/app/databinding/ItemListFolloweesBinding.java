package live.kindo.app.databinding;

import android.a.d;
import android.a.e;
import android.a.m;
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

/**
 * Dirty bits: 1 is the followee replaced and 2 forces a full rebind. Changes inside the followee
 * rebind nothing; only setFollowee sets bit 1.
 */
public class ItemListFolloweesBinding extends m {
   private static final b includedLayouts = null;
   private static final SparseIntArray viewsWithIds = new SparseIntArray();
   public final SquareImageView avatarImage;
   public final RelativeLayout rootLayout;
   public final RelativeLayout itemLayout;
   public final CustomTextView nameText;
   private long dirtyFlags = -1L;
   private FollowUser followee;

   static {
      // layout_item has no binding, so it is found by id at index 3. The array of 4 covers 0 to 3.
      viewsWithIds.put(R.id.layout_item, 3);
   }

   public ItemListFolloweesBinding(d bindingComponent, View root) {
      super(bindingComponent, root, 0);
      Object[] bindings = a(bindingComponent, root, 4, includedLayouts, viewsWithIds);
      this.avatarImage = (SquareImageView)bindings[1];
      this.avatarImage.setTag((Object)null);
      this.rootLayout = (RelativeLayout)bindings[0];
      this.rootLayout.setTag((Object)null);
      this.itemLayout = (RelativeLayout)bindings[3];
      this.nameText = (CustomTextView)bindings[2];
      this.nameText.setTag((Object)null);
      this.a(root);
      this.markAllDirty();
   }

   public static ItemListFolloweesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, e.a());
   }

   public static ItemListFolloweesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, d bindingComponent) {
      return (ItemListFolloweesBinding)e.a(inflater, R.layout.item_list_followees, root, attachToRoot, bindingComponent);
   }

   public static ItemListFolloweesBinding bind(View view, d bindingComponent) {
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

      this.a(16);
      super.f();
   }

   @Override
   protected boolean a(int localFieldId, Object object, int fieldId) {
      switch(localFieldId) {
      default:
         return false;
      }
   }

   // Rebinds the views when the followee or the whole binding is dirty.
   @Override
   protected void b() {
      long dirtyFlags;
      // Read and cleared under the lock, so changes made during binding wait for the next pass.
      synchronized(this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      FollowUser followee = this.followee;
      String fullName = null;
      String avatarUrl = null;
      // With a null followee, the avatar URL and full name both stay null and are still passed to
      // the views.
      if((dirtyFlags & 3L) != 0L && followee != null) {
         fullName = followee.getFullName();
         avatarUrl = followee.avatarUrl;
      }

      if((dirtyFlags & 3L) != 0L) {
         ImageLoader.loadImage(this.avatarImage, avatarUrl);
         android.a.a.c.a(this.nameText, fullName);
      }

   }

   @Override
   public boolean c() {
      synchronized(this) {
         return this.dirtyFlags != 0L;
      }
   }

   /**
    * Sets bit 2 alone, which mask 3 contains, so the next pass rebinds the avatar and the name.
    */
   public void markAllDirty() {
      synchronized(this) {
         this.dirtyFlags = 2L;
      }

      this.f();
   }
}
