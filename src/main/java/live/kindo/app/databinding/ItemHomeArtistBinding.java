/*
 * Binds a home artist tile to an ArtistItemViewModel: a cover image and four text views. setItem
 * registers the model under local id 0 and marks bit 1. Property changes arrive through
 * onFieldChange and onItemChanged, which give each of five property ids its own bit.
 * executeBindings takes and clears the flags, reads only the values whose masks match and updates
 * just those views; bit 64 from invalidateAll matches every mask.
 */
package live.kindo.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import live.kindo.app.R;
import live.kindo.app.custom.common.ImageLoader;
import live.kindo.app.custom.ui.CustomTextView;
import live.kindo.app.custom.ui.ForegroundImageView;
import live.kindo.app.sections.home.ArtistItemViewModel;

public class ItemHomeArtistBinding extends ViewDataBinding {
   private static final IncludedLayouts includedLayouts = null;
   /**
    * The two overlay views are found by id at indices 6 and 7; they keep their tags, and no
    * binding step writes to them.
    */
   private static final SparseIntArray viewsWithIds = new SparseIntArray();
   public final ForegroundImageView coverImage;
   public final View overlayBottom;
   public final View overlayTop;
   public final CustomTextView subtitleText;
   public final CustomTextView tagText;
   public final CustomTextView titleText;
   public final CustomTextView extraText;
   private final RelativeLayout rootLayout;
   private long dirtyFlags = -1L;
   private ArtistItemViewModel item;

   static {
      viewsWithIds.put(R.id.overlay_top, 6);
      viewsWithIds.put(R.id.overlay_bottom, 7);
   }

   public ItemHomeArtistBinding(DataBindingComponent bindingComponent, View root) {
      // One observable object, the item, tracked under local id 0.
      super(bindingComponent, root, 1);
      Object[] bindings = mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds);
      this.coverImage = (ForegroundImageView)bindings[1];
      this.coverImage.setTag(null);
      this.rootLayout = (RelativeLayout)bindings[0];
      this.rootLayout.setTag(null);
      this.overlayBottom = (View)bindings[7];
      this.overlayTop = (View)bindings[6];
      this.subtitleText = (CustomTextView)bindings[3];
      this.subtitleText.setTag(null);
      this.tagText = (CustomTextView)bindings[5];
      this.tagText.setTag(null);
      this.titleText = (CustomTextView)bindings[4];
      this.titleText.setTag(null);
      this.extraText = (CustomTextView)bindings[2];
      this.extraText.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   public static ItemHomeArtistBinding bind(View view, DataBindingComponent bindingComponent) {
      if(!"layout/item_home_artist_0".equals(view.getTag())) {
         throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
      } else {
         return new ItemHomeArtistBinding(bindingComponent, view);
      }
   }

   // Maps a changed property of the item to its dirty flag bit.
   private boolean onItemChanged(ArtistItemViewModel item, int fieldId) {
      // Bit 1 is for a new item or property 0, bit 2 for property 28, bit 4 for 68, bit 8 for 23,
      // bit 16 for 37 and bit 32 for 35.
      boolean result = true;
      switch(fieldId) {
      case 0:
         synchronized(this) {
            this.dirtyFlags |= 1L;
            break;
         }
      case 23:
         synchronized(this) {
            this.dirtyFlags |= 8L;
            break;
         }
      case 28:
         synchronized(this) {
            this.dirtyFlags |= 2L;
            break;
         }
      case 35:
         synchronized(this) {
            this.dirtyFlags |= 32L;
            break;
         }
      case 37:
         synchronized(this) {
            this.dirtyFlags |= 16L;
            break;
         }
      case 68:
         synchronized(this) {
            this.dirtyFlags |= 4L;
            break;
         }
      // Untracked property ids leave the flags unchanged and report false.
      default:
         result = false;
      }

      return result;
   }

   public void setItem(ArtistItemViewModel item) {
      // Registering under local id 0 sends this item's property changes to onFieldChange case 0.
      this.updateRegistration(0, item);
      this.item = item;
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
         // Falls through so onItemChanged's result is returned; other local ids yield false.
         result = this.onItemChanged((ArtistItemViewModel)object, fieldId);
      default:
         return result;
      }
   }

   // Rebinds only the views whose dirty flag bits are set.
   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // The flags are read and zeroed under one lock, so changes during this pass mark the next
         // one.
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      ArtistItemViewModel item = this.item;
      String avatarUrl = null;
      String viewerCount = null;
      String tags = null;
      String thumbnailUrl = null;
      String name = null;
      // 127 is all seven bits. Each inner mask is 64, 1 and one property bit. For example,
      // property 68 sets bit 4; only mask 69 matches it, so only the viewer count is read and
      // written to extraText.
      if((dirtyFlags & 127L) != 0L) {
         if((dirtyFlags & 67L) != 0L && item != null) {
            avatarUrl = item.getAvatar();
         }

         if((dirtyFlags & 69L) != 0L && item != null) {
            viewerCount = item.getViewerCount();
         }

         if((dirtyFlags & 73L) != 0L && item != null) {
            tags = item.getTags();
         }

         if((dirtyFlags & 97L) != 0L && item != null) {
            thumbnailUrl = item.getThumbnail();
         }

         if((dirtyFlags & 81L) != 0L && item != null) {
            name = item.getDisplayName();
         }
      }

      if((dirtyFlags & 67L) != 0L) {
         // The cover uses loadImage with no placeholder; a null item passes a null URL.
         ImageLoader.loadImage(this.coverImage, avatarUrl);
      }

      if((dirtyFlags & 73L) != 0L) {
         android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, tags);
      }

      if((dirtyFlags & 97L) != 0L) {
         android.databinding.adapters.TextViewBindingAdapter.setText(this.tagText, thumbnailUrl);
      }

      if((dirtyFlags & 81L) != 0L) {
         android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, name);
      }

      if((dirtyFlags & 69L) != 0L) {
         android.databinding.adapters.TextViewBindingAdapter.setText(this.extraText, viewerCount);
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
         // 64 is part of every mask, so the next pass rebinds all five views.
         this.dirtyFlags = 64L;
      }

      this.requestRebind();
   }
}
