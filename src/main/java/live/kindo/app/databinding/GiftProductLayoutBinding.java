/*
 * Binds one gift cell to a GiftViewModel: a product image, a name text and a sender avatar.
 * setItem registers the item as observed field 0 and sets bit 0x01. Later property changes on that
 * item arrive through onFieldChange and onChangeItem, and each sets one bit. executeBindings takes
 * and clears the bits, reads only the getters whose mask matches, and updates only those views.
 * The sender container is found by id and nothing is bound to it.
 */
package live.kindo.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.makeramen.roundedimageview.RoundedImageView;

import live.kindo.app.R;
import live.kindo.app.custom.common.ImageLoader;
import live.kindo.app.custom.ui.CustomTextView;
import live.kindo.app.sections.watch.gift.GiftViewModel;

public class GiftProductLayoutBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The sender container carries only an id, so it lands in slot 4 and its tag is left
        // untouched.
        sViewsWithIds.put(R.id.container_gift_sender, 4);
    }

    public final LinearLayout containerGiftSender;
    public final CustomTextView nameText;
    public final RelativeLayout layoutItem;
    public final RoundedImageView senderAvatar;
    public final RoundedImageView productImage;
    /**
     * Bits: 0x01 item, 0x02 product image, 0x04 name, 0x08 sender avatar and 0x10 full refresh. It
     * starts at -1 so a pass is pending before the first bind.
     */
    private long dirtyFlags = -1;
    private GiftViewModel item;

    public GiftProductLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves one observable slot, which setItem fills.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.containerGiftSender = (LinearLayout) bindings[4];
        this.nameText = (CustomTextView) bindings[2];
        this.nameText.setTag(null);
        this.layoutItem = (RelativeLayout) bindings[0];
        this.layoutItem.setTag(null);
        this.senderAvatar = (RoundedImageView) bindings[3];
        this.senderAvatar.setTag(null);
        this.productImage = (RoundedImageView) bindings[1];
        this.productImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static GiftProductLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/gift_product_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GiftProductLayoutBinding(bindingComponent, view);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 0x10, which every view mask includes, so earlier bits add
            // nothing.
            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Id 64 is the only variable. Any other id returns false.
            case 64:
                setItem((GiftViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((GiftViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Field 49 sets 0x02 (product image), 37 sets 0x04 (name) and 50 sets 0x08 (sender avatar).
     * Field 0 sets 0x01, which every mask includes.
     */
    private boolean onChangeItem(GiftViewModel item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 49) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 37) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 50) {
            synchronized (this) {
                dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String itemPriceText = null;
        java.lang.String itemTitle = null;
        java.lang.String itemSubtitle = null;
        // The item is read once so every getter in this pass sees the same object. With a null
        // item all three values stay null, and the matching views are still updated with null.
        GiftViewModel item = this.item;

        // 0x1f covers every bit, so any pending change enters this block.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x13L) != 0) {
                if (item != null) {
                    itemPriceText = item.getPriceText();
                }
            }

            // For example, a change to field 50 leaves dirtyFlags at 0x08, which matches only
            // 0x19. Only getTitle is read, and only senderAvatar is reloaded.
            if ((dirtyFlags & 0x19L) != 0) {
                if (item != null) {
                    itemTitle = item.getTitle();
                }
            }

            if ((dirtyFlags & 0x15L) != 0) {
                if (item != null) {
                    itemSubtitle = item.getSubtitle();
                }
            }
        }
        // Each mask ties one getter to one view: 0x15 drives nameText from getSubtitle, 0x19
        // drives senderAvatar from getTitle, and 0x13 drives productImage from getPriceText. A
        // mask must stay the same in the read block and the apply block.
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, itemSubtitle);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            ImageLoader.loadImage(this.senderAvatar, itemTitle);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            ImageLoader.loadImage(this.productImage, itemPriceText);
        }
    }

    public GiftViewModel getItem() {
        return item;
    }

    public void setItem(GiftViewModel item) {
        // Moves the observation from any earlier item to this one, so only changes on the current
        // item set bits.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            // Bit 0x01 is in every mask, so a new item refreshes all three views.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
}
