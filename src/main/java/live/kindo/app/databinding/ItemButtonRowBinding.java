/*
 * Binds one settings row layout to a SettingRowViewModel and a SettingsItemClickListener. setItem
 * and setListener store their value, OR a bit into dirtyFlags under the object's lock and request
 * a rebind. Property changes on the observed item arrive through onFieldChange and onItemChanged,
 * which set one bit per tracked property. executeBindings later takes and clears the flags and
 * pushes only the item values whose masks match into the views. Taps on the row and on the toggle
 * both come back through _internalCallbackOnClick, which forwards the current item to the
 * listener.
 */
package live.kindo.app.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import live.kindo.app.custom.ui.CustomTextView;
import live.kindo.app.sections.settings.SettingRowViewModel;
import live.kindo.app.sections.settings.SettingsItemClickListener;

public class ItemButtonRowBinding extends ViewDataBinding implements OnClickListener.Listener {
   /**
    * Both are null: the layout has no included layouts and no views located only by id, so every
    * bound view is found through its tag.
    */
   private static final IncludedLayouts includedLayouts = null;
   private static final SparseIntArray viewsWithIds = null;
   public final CustomTextView countText;
   public final ImageView iconView;
   public final ImageView badgeView;
   public final Spinner spinner;
   public final CustomTextView titleText;
   public final TextView valueText;
   public final SwitchCompat toggle;
   private final RelativeLayout rootLayout;
   private final View.OnClickListener toggleClickListener;
   private final View.OnClickListener rowClickListener;
   /**
    * invalidateAll in the constructor overwrites this with 2048, because field initializers run
    * before the constructor body.
    */
   private long dirtyFlags = -1L;
   private SettingRowViewModel item;
   private SettingsItemClickListener listener;

   public ItemButtonRowBinding(DataBindingComponent bindingComponent, View root) {
      // The 1 is the number of observable objects this binding tracks; setItem registers the item
      // under local id 0.
      super(bindingComponent, root, 1);
      // Collects the 8 tagged views into an array indexed by binding position, with the root
      // layout at index 0.
      Object[] bindings = mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds);
      this.countText = (CustomTextView)bindings[2];
      // Each bound view's tag is cleared once it has been looked up, so the layout's lookup
      // markers do not stay on the views.
      this.countText.setTag(null);
      this.titleText = (CustomTextView)bindings[3];
      this.titleText.setTag(null);
      this.iconView = (ImageView)bindings[4];
      this.iconView.setTag(null);
      this.badgeView = (ImageView)bindings[1];
      this.badgeView.setTag(null);
      this.rootLayout = (RelativeLayout)bindings[0];
      this.rootLayout.setTag(null);
      this.spinner = (Spinner)bindings[6];
      this.spinner.setTag(null);
      this.valueText = (TextView)bindings[5];
      this.valueText.setTag(null);
      this.toggle = (SwitchCompat)bindings[7];
      this.toggle.setTag(null);
      this.setRootTag(root);
      // These ids come back as sourceId in _internalCallbackOnClick. Creating the listeners here
      // does not attach them; executeBindings does that.
      this.toggleClickListener = new OnClickListener(this, 2);
      this.rowClickListener = new OnClickListener(this, 1);
      // Sets bit 2048 and requests the first rebind. A pass with bit 2048 is the one that attaches
      // the click listeners, and setItem and setListener never set that bit.
      this.invalidateAll();
   }

   public static ItemButtonRowBinding bind(View view, DataBindingComponent bindingComponent) {
      // Refuses a view whose tag is not this layout's root marker and throws with the tag it
      // found, so no binding is built over another layout.
      if(!"layout/item_button_row_0".equals(view.getTag())) {
         throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
      } else {
         return new ItemButtonRowBinding(bindingComponent, view);
      }
   }

   // Maps a changed property of the item to its dirty flag bit.
   private boolean onItemChanged(SettingRowViewModel item, int fieldId) {
      // Returns true when the property id is one this binding tracks. For example, id 55 sets bit
      // 512, and executeBindings then rebinds only the toggle's checked state.
      boolean result = true;
      switch(fieldId) {
      // Property 0 sets the same bit as replacing the item. Every view mask in executeBindings() includes bit 1,
      // so all item-derived views rebind.
      case 0:
         synchronized(this) {
            this.dirtyFlags |= 1L;
            break;
         }
      case 1:
         synchronized(this) {
            this.dirtyFlags |= 64L;
            break;
         }
      case 6:
         synchronized(this) {
            this.dirtyFlags |= 32L;
            break;
         }
      case 26:
         synchronized(this) {
            this.dirtyFlags |= 4L;
            break;
         }
      case 52:
         synchronized(this) {
            this.dirtyFlags |= 8L;
            break;
         }
      case 53:
         synchronized(this) {
            this.dirtyFlags |= 256L;
            break;
         }
      case 54:
         synchronized(this) {
            this.dirtyFlags |= 128L;
            break;
         }
      case 55:
         synchronized(this) {
            this.dirtyFlags |= 512L;
            break;
         }
      case 56:
         synchronized(this) {
            this.dirtyFlags |= 1024L;
            break;
         }
      case 57:
         synchronized(this) {
            this.dirtyFlags |= 16L;
            break;
         }
      // Any other property id leaves the flags untouched and reports the change as unhandled.
      default:
         result = false;
      }

      return result;
   }

   // Click callback: 1 is the row, 2 is the toggle.
   @Override
   public final void _internalCallbackOnClick(int sourceId, View view) {
      SettingRowViewModel item;
      SettingsItemClickListener listener;
      boolean hasListener;
      boolean hasItem;
      switch(sourceId) {
      case 1:
         // Both click sources make the same call, onItemClick with the item's title resource. A
         // click does nothing until both the item and the listener have been set, because both are
         // read at tap time.
         item = this.item;
         listener = this.listener;
         hasListener = listener != null;
         hasItem = item != null;
         if(hasListener) {
            if(hasItem) {
               listener.onItemClick(item.getTitleRes(), item);
            }
         }
         break;
      case 2:
         item = this.item;
         listener = this.listener;
         hasListener = listener != null;
         hasItem = item != null;
         if(hasListener) {
            if(hasItem) {
               listener.onItemClick(item.getTitleRes(), item);
            }
         }
      }

   }

   public void setItem(SettingRowViewModel item) {
      // Registering under local id 0 makes later property changes of this item reach onFieldChange
      // case 0.
      this.updateRegistration(0, item);
      this.item = item;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      // Bit 1 makes executeBindings reread every item value, because every item mask includes it.
      this.notifyPropertyChanged(64);
      super.requestRebind();
   }

   public void setListener(SettingsItemClickListener listener) {
      this.listener = listener;
      synchronized(this) {
         // Bit 2 is in no view mask in executeBindings(). The click listeners are attached only on a full
         // rebind, and they read this.listener when clicked.
         this.dirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(48);
      super.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Rejects every variable id, so values can only be supplied through the typed setters.
      return false;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean result = false;
      switch(localFieldId) {
      case 0:
         // Case 0 falls through to default, which returns whatever onItemChanged decided; any
         // other local id reports false.
         result = this.onItemChanged((SettingRowViewModel)object, fieldId);
      default:
         return result;
      }
   }

   // Rebinds only the views whose dirty flag bits are set.
   @Override
   protected void executeBindings() {
      long dirtyFlags;
      // Reading and zeroing the flags in one locked step means a change that lands while the views
      // are being updated sets fresh bits for the next pass instead of being lost.
      synchronized(this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      // With a null item, the locals keep the defaults declared here. Visibilities stay 0, which
      // is View.VISIBLE, the title strings stay null and the toggle is unchecked.
      SettingRowViewModel item = this.item;
      int itemTitleVisibility = 0;
      int itemArrowVisibility = 0;
      int itemTitleRes = 0;
      boolean itemChecked = false;
      int itemIconVisibility = 0;
      SettingsItemClickListener listener = this.listener;
      int itemSpinnerVisibility = 0;
      String itemTitle = null;
      String itemSubtitle = null;
      int itemSwitchVisibility = 0;
      // 4093 is every bit except 2, so a change to the listener alone reads no item values. Each
      // inner mask is bit 2048, bit 1 and one property bit. For example, 2561 reads isChecked on a
      // full rebind, on a new item or on property 55.
      if((4093L & dirtyFlags) != 0L) {
         if((3073L & dirtyFlags) != 0L && item != null) {
            itemSwitchVisibility = item.getSwitchVisibility();
         }

         if((2057L & dirtyFlags) != 0L && item != null) {
            itemTitleRes = item.getTitleRes();
         }

         if((2561L & dirtyFlags) != 0L && item != null) {
            itemChecked = item.isChecked();
         }

         if((2113L & dirtyFlags) != 0L && item != null) {
            itemIconVisibility = item.getIconVisibility();
         }

         if((2053L & dirtyFlags) != 0L && item != null) {
            itemArrowVisibility = item.getArrowVisibility();
         }

         if((2305L & dirtyFlags) != 0L && item != null) {
            itemSpinnerVisibility = item.getSpinnerVisibility();
         }

         if((2065L & dirtyFlags) != 0L && item != null) {
            itemTitle = item.getTitle();
         }

         if((2177L & dirtyFlags) != 0L && item != null) {
            itemSubtitle = item.getSubtitle();
         }

         if((2081L & dirtyFlags) != 0L && item != null) {
            itemTitleVisibility = item.getTitleVisibility();
         }
      }

      if((dirtyFlags & 2057L) != 0L) {
         this.countText.setText(itemTitleRes);
      }

      if((dirtyFlags & 2065L) != 0L) {
         android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemTitle);
      }

      if((dirtyFlags & 2081L) != 0L) {
         this.titleText.setVisibility(itemTitleVisibility);
      }

      if((dirtyFlags & 2113L) != 0L) {
         this.iconView.setVisibility(itemIconVisibility);
      }

      if((dirtyFlags & 2053L) != 0L) {
         this.badgeView.setVisibility(itemArrowVisibility);
      }

      // Only bit 2048 attaches the listeners, so they are set once per invalidateAll. Later calls
      // to setItem or setListener need no reattachment because the clicks read both fields when
      // they happen.
      if((dirtyFlags & 2048L) != 0L) {
         this.rootLayout.setOnClickListener(this.rowClickListener);
         this.toggle.setOnClickListener(this.toggleClickListener);
      }

      if((dirtyFlags & 2305L) != 0L) {
         this.spinner.setVisibility(itemSpinnerVisibility);
      }

      if((dirtyFlags & 2177L) != 0L) {
         android.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, itemSubtitle);
      }

      if((dirtyFlags & 2561L) != 0L) {
         android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.toggle, itemChecked);
      }

      if((dirtyFlags & 3073L) != 0L) {
         this.toggle.setVisibility(itemSwitchVisibility);
      }

   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         // True while any bit is set, including bit 2, which executeBindings clears without
         // touching a view.
         return this.dirtyFlags != 0L;
      }
   }

   @Override public void invalidateAll() {
      synchronized(this) {
         // Assigning instead of ORing replaces any pending bits. 2048 is part of every view mask
         // in executeBindings, so the next pass reads and sets everything.
         this.dirtyFlags = 2048L;
      }

      this.requestRebind();
   }

   public SettingRowViewModel getItem() {
      return this.item;
   }
}
