package live.kindo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.makeramen.roundedimageview.RoundedImageView;

import live.kindo.app.custom.common.ImageLoader;
import live.kindo.app.custom.ui.CustomTextView;
import live.kindo.app.sections.watch.ViewerViewModel;

/**
 * Binds an observable ViewerViewModel. Bit 0x1 means the whole object, bits 0x2, 0x4 and 0x8 mean
 * single properties, and 0x10 means a full rebind.
 */
public class ViewersItemBinding extends android.databinding.ViewDataBinding {

	private static final IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = null;

	private final RoundedImageView avatar;
	private ViewerViewModel viewer;
	public final CustomTextView nameText;
	public final CustomTextView subtitleText;
	private final LinearLayout root;

	private long mDirtyFlags = -1;

	public ViewersItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 1);
		final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
		this.root = (LinearLayout) bindings[0];
		this.root.setTag(null);
		this.avatar = (RoundedImageView) bindings[1];
		this.avatar.setTag(null);
		this.nameText = (CustomTextView) bindings[3];
		this.nameText.setTag(null);
		this.subtitleText = (CustomTextView) bindings[2];
		this.subtitleText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	public static ViewersItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
		if (!"layout/item_viewers_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ViewersItemBinding(bindingComponent, view);
	}

	/**
	 * Field id to bit to view: 30 to 0x2 to avatar (imageUrl), 37 to 0x4 to subtitleText
	 * (subtitle), and 46 to 0x8 to nameText (title). Unknown ids return false.
	 */
	private boolean onViewerChanged(ViewerViewModel viewer, int fieldId) {
		switch (fieldId) {
		case 0: {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		case 37: {
			synchronized (this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		case 30: {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		case 46: {
			synchronized (this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		}
		return false;
	}

	public void setViewer(ViewerViewModel viewer) {
		// Called with the new viewer before it is stored, in the same order setComment uses.
		updateRegistration(0, viewer);
		this.viewer = viewer;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(64);
		super.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}

	// Routes property changes of the registered viewer.
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		case 0:
			return onViewerChanged((ViewerViewModel) object, fieldId);
		}
		return false;
	}

	// Applies the pending viewer values to the views.
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		ViewerViewModel viewer = this.viewer;
		String viewerImageUrl = null;
		String viewerTitle = null;
		String viewerSubtitle = null;

		// 0x1f is the union of all five bits. A field-46 change (0x8) reads only getTitle().
		if ((dirtyFlags & 0x1fL) != 0) {

			if ((dirtyFlags & 0x19L) != 0) {

				if (viewer != null) {
					// read viewer.title
					viewerTitle = viewer.getTitle();
				}
			}
			if ((dirtyFlags & 0x13L) != 0) {

				if (viewer != null) {
					// read viewer.imageUrl
					viewerImageUrl = viewer.getImageUrl();
				}
			}
			if ((dirtyFlags & 0x15L) != 0) {

				if (viewer != null) {
					// read viewer.subtitle
					viewerSubtitle = viewer.getSubtitle();
				}
			}
		}
		// batch finished
		if ((dirtyFlags & 0x13L) != 0) {
			// The avatar reloads only under 0x13, meaning a new viewer, field 30 or a full rebind.
			// No placeholder is passed here, unlike the comment row.
			ImageLoader.loadImage(this.avatar, viewerImageUrl);
		}
		if ((dirtyFlags & 0x19L) != 0) {
			android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewerTitle);
		}
		if ((dirtyFlags & 0x15L) != 0) {
			android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewerSubtitle);
		}
	}
	// Whether bindings are still waiting to be applied.
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return mDirtyFlags != 0;
		}
	}
	/**
	 * 0x10 is part of all three view masks, so avatar, name and subtitle are all refreshed.
	 */
	@Override public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x10L;
		}
		requestRebind();
	}
}
