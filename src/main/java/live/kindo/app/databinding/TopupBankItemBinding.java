/*
 * Shows a TopupBank's name in a top-up bank row. setBank stores the bank, sets dirty bit 0x1 and
 * asks for a rebind. executeBindings takes and clears the flags under the lock, then writes
 * bank.name into bankNameText. The two line views, the image and the inner layout are only looked
 * up, so their content stays as the layout defines it. The constructor calls invalidateAll, so the
 * first pass runs even without a bank.
 */
package live.kindo.app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import live.kindo.app.R;
import live.kindo.app.custom.ui.CustomTextView;
import live.kindo.app.sections.profile.coins.TopupBank;

public class TopupBankItemBinding extends android.databinding.ViewDataBinding {

	private static final IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;

	private TopupBank bank;
	public final CustomTextView bankNameText;
	public final View bottomLine;
	public final ImageView itemImage;
	public final RelativeLayout layoutItem;
	public final RelativeLayout root;
	public final View topLine;

	static {
		sViewsWithIds = new SparseIntArray();
		// The four id-only views take slots 2 to 5. Slot 0 is the root and slot 1 is bankNameText.
		sViewsWithIds.put(R.id.line_top, 2);
		sViewsWithIds.put(R.id.layout_item, 3);
		sViewsWithIds.put(R.id.img_item, 4);
		sViewsWithIds.put(R.id.line_bottom, 5);
	}

	/**
	 * Starts with every bit set. The constructor's invalidateAll then replaces it with 0x2.
	 */
	private long mDirtyFlags = -1;

	public TopupBankItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		// The size of 6 must cover the highest slot (5). Otherwise the casts below would index
		// past the array.
		final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
		this.bankNameText = (CustomTextView) bindings[1];
		this.bankNameText.setTag(null);
		// Views found through sViewsWithIds keep their tags, so there is no setTag(null) here.
		this.bottomLine = (View) bindings[5];
		this.itemImage = (ImageView) bindings[4];
		this.layoutItem = (RelativeLayout) bindings[3];
		this.root = (RelativeLayout) bindings[0];
		this.root.setTag(null);
		this.topLine = (View) bindings[2];
		setRootTag(root);
		invalidateAll();
	}

	public static TopupBankItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	public static TopupBankItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
		return (TopupBankItemBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_topup_bank, root, attachToRoot, bindingComponent);
	}
	public static TopupBankItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
		// A missing or different tag throws instead of binding the wrong layout.
		if (!"layout/item_topup_bank_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new TopupBankItemBinding(bindingComponent, view);
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Refuses every variable id, so setBank is the only way to supply the bank.
		return false;
	}

	// No observable fields are registered by this binding.
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	public void setBank(TopupBank bank) {
		this.bank = bank;
		synchronized (this) {
			// Written under the lock that executeBindings uses to read and clear the flags.
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(58);
		super.requestRebind();
	}

	// Applies the pending bank values to the views.
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			// Clearing in the same locked step means a setBank during this pass sets a new bit for
			// the next pass.
			mDirtyFlags = 0;
		}
		String bankName = null;
		// Reading the field once gives a single consistent bank for the whole pass.
		TopupBank bank = this.bank;

		// 0x3 covers setBank (0x1) and invalidateAll (0x2). A null bank writes a null name.
		if ((dirtyFlags & 0x3L) != 0) {

			if (bank != null) {
				// read bank.name
				bankName = bank.name;
			}
		}
		// batch finished
		if ((dirtyFlags & 0x3L) != 0) {
			android.databinding.adapters.TextViewBindingAdapter.setText(this.bankNameText, bankName);
		}
	}
	// Whether bindings are still waiting to be applied.
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Nonzero from construction or setBank until executeBindings clears it.
			return mDirtyFlags != 0;
		}
	}
	@Override public void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs. 0x2 alone passes the 0x3 mask, so any pending 0x1 is
			// covered.
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}
	public TopupBank getBank() {
		// Returns null until setBank has been called.
		return bank;
	}
}
