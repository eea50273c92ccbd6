/*
 * Wraps the settings account-menu layout, a root LinearLayout with four item_button_row includes,
 * each exposed as an ItemButtonRowBinding. The constructor maps the five slots, assigns the fields
 * and calls invalidateAll(). That call marks this binding and each include dirty before requesting
 * a rebind. onFieldChange(int,Object,int) turns a change in include 0..3 into bit 1, 2, 4 or 8.
 * executeBindings() clears the word and flushes the includes in slot order. All access to
 * dirtyFlags happens under synchronized (this).
 */
package live.kindo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import live.kindo.app.R;

public class AccountMenuBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts INCLUDES;

    private static final SparseIntArray VIEW_IDS;

    public final ItemButtonRowBinding firstItem;

    public final ItemButtonRowBinding fourthItem;

    public final ItemButtonRowBinding secondItem;

    private final LinearLayout rootLayout;

    public final ItemButtonRowBinding thirdItem;

    private long dirtyFlags;

    static {
        INCLUDES = new android.databinding.ViewDataBinding.IncludedLayouts(5);

        // Four include slots, 1 to 4, all under the root at slot 0 and all inflated from
        // item_button_row; the IncludedLayouts size 5 covers slots 0..4.
        INCLUDES.setIncludes(0,
             new String[] {
                 "item_button_row", "item_button_row", "item_button_row", "item_button_row"
             },
            new int[] {
                1, 2, 3, 4
            },
            new int[] {
                R.layout.item_button_row, R.layout.item_button_row, R.layout.item_button_row, R.layout.item_button_row
            });
        // No view is looked up by id here; mapBindings(...) fills the include slots from INCLUDES
        // alone.
        VIEW_IDS = null;
    }

    public AccountMenuBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 4 matches the four local field ids handled in onFieldChange(int,Object,int).
        super(bindingComponent, root, 4);
        // Every bit is set until invalidateAll() at the end of the constructor replaces the word
        // with 16.
        this.dirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS);
        // firstItem reads slot 2 and secondItem slot 1, so names and slots disagree for these two;
        // thirdItem and fourthItem match slots 3 and 4.
        this.firstItem = (ItemButtonRowBinding) bindings[2];
        this.fourthItem = (ItemButtonRowBinding) bindings[4];
        this.secondItem = (ItemButtonRowBinding) bindings[1];
        this.thirdItem = (ItemButtonRowBinding) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // After mapping, the root's tag is cleared and setRootTag(root) records this binding on
        // the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static AccountMenuBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged layout/setting_account_menu_0 is accepted; any other tag, null
        // included, throws a RuntimeException carrying the tag found.
        if ("layout/setting_account_menu_0".equals(view.getTag())) {
            return new AccountMenuBinding(bindingComponent, view);
        }
        throw new RuntimeException(
            new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
    }

    private boolean onFirstIncludeChange(ItemButtonRowBinding include, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    private boolean onSecondIncludeChange(ItemButtonRowBinding include, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }
                return true;
        }
        return false;
    }

    private boolean onThirdIncludeChange(ItemButtonRowBinding include, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 4L;
                }
                return true;
        }
        return false;
    }

    /**
     * Field id 0 of the fourth include sets bit 8, the highest include bit and still below the 16
     * used by invalidateAll(); other field ids return false.
     */
    private boolean onFourthIncludeChange(ItemButtonRowBinding include, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 8L;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onFirstIncludeChange(
                    (ItemButtonRowBinding) object,
                    fieldId);
            }
            case 1: {
                return onSecondIncludeChange(
                    (ItemButtonRowBinding) object,
                    fieldId);
            }
            case 2: {
                return onThirdIncludeChange(
                    (ItemButtonRowBinding) object,
                    fieldId);
            }
            case 3: {
                return onFourthIncludeChange(
                    (ItemButtonRowBinding) object,
                    fieldId);
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The word is copied and zeroed under the lock, so a change during the child flushes
            // sets a new bit rather than being lost.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Flush order follows slots 1..4, which by name is second, first, third, fourth.
        this.secondItem.executePendingBindings();
        this.firstItem.executePendingBindings();
        this.thirdItem.executePendingBindings();
        this.fourthItem.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits short-circuit to true; otherwise each include is asked in slot order until one
        // reports pending work.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return this.secondItem.hasPendingBindings() || this.firstItem.hasPendingBindings() || this.thirdItem.hasPendingBindings() || this.fourthItem.hasPendingBindings();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 16 sits above the include bits 1..8. Each child's invalidateAll() runs before this binding's
            // requestRebind().
            this.dirtyFlags = 16L;
        }
        this.secondItem.invalidateAll();
        this.firstItem.invalidateAll();
        this.thirdItem.invalidateAll();
        this.fourthItem.invalidateAll();
        requestRebind();
    }
}
