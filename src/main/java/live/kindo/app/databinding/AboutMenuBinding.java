/*
 * Wraps the settings about-menu layout, whose root LinearLayout holds three copies of
 * item_button_row, and exposes each copy as an ItemButtonRowBinding. The constructor maps the
 * tagged views into slots and assigns the fields. It then calls invalidateAll(), which marks this
 * binding and every include dirty and requests a rebind. Change callbacks for local fields 0..2
 * each set one bit per include in dirtyFlags. executeBindings() clears that word and flushes each
 * include. dirtyFlags is only read or written inside synchronized (this).
 */
package live.kindo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import live.kindo.app.R;

public class AboutMenuBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts INCLUDES;

    private static final SparseIntArray VIEW_IDS;

    public final ItemButtonRowBinding firstItem;

    public final ItemButtonRowBinding secondItem;

    private final LinearLayout rootLayout;

    public final ItemButtonRowBinding thirdItem;

    private long dirtyFlags;

    static {
        // The size 4 equals the slot count passed to mapBindings(...): the root at 0 plus include slots
        // 1..3.
        INCLUDES = new android.databinding.ViewDataBinding.IncludedLayouts(4);

        // All three include slots hang off the root at slot 0 and inflate the same item_button_row
        // layout, so the rows differ only by slot number.
        INCLUDES.setIncludes(0,
             new String[] {
                 "item_button_row", "item_button_row", "item_button_row"
             },
            new int[] {
                1, 2, 3
            },
            new int[] {
                R.layout.item_button_row, R.layout.item_button_row, R.layout.item_button_row
            });
        // No plain views are looked up by id, so mapBindings(...) fills only the root and the
        // include slots.
        VIEW_IDS = null;
    }

    public AboutMenuBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 3 matches local field ids 0..2 dispatched in onFieldChange(int,Object,int).
        super(bindingComponent, root, 3);
        // Every bit starts set; invalidateAll() at the end of the constructor overwrites the word
        // with 8.
        this.dirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS);
        // Field names do not follow slot order: firstItem reads slot 3, secondItem slot 1 and
        // thirdItem slot 2, so a field and its slot number must change together.
        this.firstItem = (ItemButtonRowBinding) bindings[3];
        this.secondItem = (ItemButtonRowBinding) bindings[1];
        this.thirdItem = (ItemButtonRowBinding) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag(root) then records this binding
        // on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static AboutMenuBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged exactly layout/setting_about_menu_0 is accepted; any other tag, null
        // included, throws a RuntimeException that names the tag found.
        if ("layout/setting_about_menu_0".equals(view.getTag())) {
            return new AboutMenuBinding(bindingComponent, view);
        }
        throw new RuntimeException(
            new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
    }

    /**
     * Only fieldId 0 of the first include counts and sets bit 1; any other field id returns false
     * and leaves the flags alone.
     */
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
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives while the children
            // flush sets a fresh bit instead of being wiped.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Children flush in slot order 1, 2, 3, which by field name is second, third, first.
        this.secondItem.executePendingBindings();
        this.thirdItem.executePendingBindings();
        this.firstItem.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked first; after that, || stops at the first include that reports
        // pending work.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return this.secondItem.hasPendingBindings() || this.thirdItem.hasPendingBindings() || this.firstItem.hasPendingBindings();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 8 sits above the include bits 1, 2 and 4. Each child's invalidateAll() runs before this
            // binding's requestRebind().
            this.dirtyFlags = 8L;
        }
        this.secondItem.invalidateAll();
        this.thirdItem.invalidateAll();
        this.firstItem.invalidateAll();
        requestRebind();
    }
}
