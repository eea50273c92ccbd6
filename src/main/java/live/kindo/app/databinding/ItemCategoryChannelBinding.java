/*
 * Binds a channel list row to an ArtistItemViewModel held in the category field. setCategory
 * registers the model for property changes, marks bit 1 and requests a rebind. Property changes
 * arrive through onFieldChange and onCategoryChanged, which set one bit each. executeBindings
 * takes and clears the flags and updates whichever of the two texts and the avatar image have
 * matching masks; bit 16 from invalidateAll forces all three.
 */
package live.kindo.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import live.kindo.app.R;
import live.kindo.app.custom.common.ImageLoader;
import live.kindo.app.custom.ui.CustomTextView;
import live.kindo.app.sections.home.ArtistItemViewModel;

public class ItemCategoryChannelBinding extends ViewDataBinding {
   private static final IncludedLayouts includedLayouts = null;
   private static final SparseIntArray viewsWithIds = null;
   public final CustomTextView titleText;
   public final CustomTextView subtitleText;
   public final ImageView avatar;
   private final RelativeLayout rootLayout;
   private long dirtyFlags = -1L;
   private ArtistItemViewModel category;

   public ItemCategoryChannelBinding(DataBindingComponent bindingComponent, View root) {
      // There is one observed object: the category, which setCategory registers under local id 0.
      super(bindingComponent, root, 1);
      Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds);
      this.titleText = (CustomTextView)bindings[3];
      this.titleText.setTag(null);
      this.subtitleText = (CustomTextView)bindings[2];
      this.subtitleText.setTag(null);
      this.rootLayout = (RelativeLayout)bindings[0];
      this.rootLayout.setTag(null);
      this.avatar = (ImageView)bindings[1];
      this.avatar.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   public static ItemCategoryChannelBinding bind(View view, DataBindingComponent bindingComponent) {
      if(!"layout/item_category_channel_0".equals(view.getTag())) {
         throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
      } else {
         return new ItemCategoryChannelBinding(bindingComponent, view);
      }
   }

   // Maps a changed property of the category to its dirty flag bit.
   private boolean onCategoryChanged(ArtistItemViewModel category, int fieldId) {
      // Bit 1 is for a new category or property 0, bit 2 for property 28, bit 8 for 35 and bit 4
      // for 37. Unknown ids return false and change nothing.
      boolean result = true;
      switch(fieldId) {
      case 0:
         synchronized(this) {
            this.dirtyFlags |= 1L;
            break;
         }
      case 28:
         synchronized(this) {
            this.dirtyFlags |= 2L;
            break;
         }
      case 35:
         synchronized(this) {
            this.dirtyFlags |= 8L;
            break;
         }
      case 37:
         synchronized(this) {
            this.dirtyFlags |= 4L;
            break;
         }
      default:
         result = false;
      }

      return result;
   }

   public void setCategory(ArtistItemViewModel category) {
      // Local id 0 is the slot that onFieldChange routes to onCategoryChanged.
      this.updateRegistration(0, category);
      this.category = category;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(64);
      super.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      return false;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean result = false;
      switch(localFieldId) {
      case 0:
         // Falls through to default so the mapped result is returned; any other local id gives
         // false.
         result = this.onCategoryChanged((ArtistItemViewModel)object, fieldId);
      default:
         return result;
      }
   }

   // Rebinds only the views whose dirty flag bits are set.
   @Override
   protected void executeBindings() {
      long dirtyFlags;
      // Taking and zeroing the flags together under the lock keeps changes made during this pass
      // for the next one.
      synchronized(this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      ArtistItemViewModel category = this.category;
      String avatarUrl = null;
      String displayName = null;
      String thumbnailUrl = null;
      // 31 covers all five bits. Each inner mask is 16, 1 and one property bit. For example,
      // property 37 sets bit 4; only mask 21 matches it, so only the display name is read and
      // written to subtitleText.
      if((dirtyFlags & 31L) != 0L) {
         if((dirtyFlags & 19L) != 0L && category != null) {
            avatarUrl = category.getAvatar();
         }

         if((dirtyFlags & 25L) != 0L && category != null) {
            thumbnailUrl = category.getThumbnail();
         }

         if((dirtyFlags & 21L) != 0L && category != null) {
            displayName = category.getDisplayName();
         }
      }

      if((dirtyFlags & 25L) != 0L) {
         android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, thumbnailUrl);
      }

      if((dirtyFlags & 21L) != 0L) {
         android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, displayName);
      }

      // With a null category, avatarUrl stays null and the loader is still called, with a null URL
      // and the default avatar drawable as placeholder.
      if((dirtyFlags & 19L) != 0L) {
         ImageLoader.loadImageWithPlaceholder(this.avatar, avatarUrl, android.databinding.DynamicUtil.getDrawableFromResource(this.avatar, R.drawable.default_avatar_kindo));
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
         // 16 is part of every mask above, so the next pass rereads every value.
         this.dirtyFlags = 16L;
      }

      this.requestRebind();
   }
}
