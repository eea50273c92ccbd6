package live.kindo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.makeramen.roundedimageview.RoundedImageView;

import live.kindo.app.R;
import live.kindo.app.custom.common.ImageLoader;
import live.kindo.app.custom.ui.CustomTextView;
import live.kindo.app.sections.watch.CommentViewModel;

/**
 * Binds an observable CommentViewModel. Bit 0x1 means the whole object, bits 0x2, 0x4 and 0x8 mean
 * single properties, and 0x10 means a full rebind.
 */
public class LiveCommentsItemBinding extends android.databinding.ViewDataBinding {

	private static final IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = null;

	public final RoundedImageView avatar;
	private CommentViewModel comment;
	public final CustomTextView nameText;
	public final CustomTextView messageText;
	private final RelativeLayout root;

	private long mDirtyFlags = -1;

	public LiveCommentsItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 1);
		final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
		this.avatar = (RoundedImageView) bindings[1];
		this.avatar.setTag(null);
		this.nameText = (CustomTextView) bindings[3];
		this.nameText.setTag(null);
		this.messageText = (CustomTextView) bindings[2];
		this.messageText.setTag(null);
		this.root = (RelativeLayout) bindings[0];
		this.root.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	public static LiveCommentsItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
		if (!"layout/item_live_comments_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new LiveCommentsItemBinding(bindingComponent, view);
	}

	/**
	 * Field ids map to bits as follows: 0 to 0x1, 47 to 0x2 (avatar), 10 to 0x4 (message) and 37
	 * to 0x8 (name). An unknown id returns false and leaves the flags untouched.
	 */
	private boolean onCommentChanged(CommentViewModel comment, int fieldId) {
		switch (fieldId) {
		case 0: {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		case 37: {
			synchronized (this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		case 10: {
			synchronized (this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		case 47: {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		}
		return false;
	}

	public void setComment(CommentViewModel comment) {
		updateRegistration(0, comment);
		this.comment = comment;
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

	// Routes property changes of the registered comment.
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		case 0:
			return onCommentChanged((CommentViewModel) object, fieldId);
		}
		return false;
	}

	// Applies the pending comment values to the views.
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		CommentViewModel comment = this.comment;
		String commentProfile = null;
		String commentSender = null;
		String commentMessage = null;

		// 0x1f is the union of all five bits. Each getter runs only when its own mask matches, so
		// a field-10 change (0x4) reads getMessage() alone.
		if ((dirtyFlags & 0x1fL) != 0) {

			if ((dirtyFlags & 0x19L) != 0) {

				if (comment != null) {
					// read comment.sender
					commentSender = comment.getSender();
				}
			}
			if ((dirtyFlags & 0x13L) != 0) {

				if (comment != null) {
					// read comment.profile
					commentProfile = comment.getProfile();
				}
			}
			if ((dirtyFlags & 0x15L) != 0) {

				if (comment != null) {
					// read comment.message
					commentMessage = comment.getMessage();
				}
			}
		}
		// batch finished
		if ((dirtyFlags & 0x13L) != 0) {
			// The avatar reloads only under 0x13, meaning a new comment, field 47 or a full
			// rebind. A text-only change never refetches the image.
			ImageLoader.loadRoundedImage(this.avatar, commentProfile, android.databinding.DynamicUtil.getDrawableFromResource(this.avatar, R.drawable.default_avatar_kindo));
		}
		if ((dirtyFlags & 0x19L) != 0) {
			android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, commentSender);
		}
		if ((dirtyFlags & 0x15L) != 0) {
			android.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, commentMessage);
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
	 * 0x10 is part of all three view masks, so this refreshes avatar, name and message.
	 */
	@Override public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x10L;
		}
		requestRebind();
	}
}
