/*
 * Binds the live-stream comment bar: a RelativeLayout root plus nine views found by id. These
 * include the comment RecyclerView, the text input, the send button, and the chat, gift and like
 * icons with their containers. The constructor maps all ten slots into typed public fields,
 * attaches the binding to the root and calls invalidateAll(). That call sets one flag bit and
 * requests a rebind. executeBindings() writes to no view and only clears that bit.
 */
package live.kindo.app.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import live.kindo.app.R;
import live.kindo.app.custom.ui.CustomEditText;

/**
 * Binds the live comment bar. No variables are bound, so the flags only carry the bit that invalidateAll()
 * sets.
 */
public class LiveCommentBinding extends android.databinding.ViewDataBinding {

    /**
     * No included layouts, so every slot after the root is filled from VIEW_IDS.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEW_IDS;

    public final RelativeLayout buttonContainer;

    public final RelativeLayout likeContainer;

    public final LinearLayout sendContainer;

    public final ImageView likeIcon;

    public final RecyclerView commentList;

    public final CustomEditText commentInput;

    public final ImageView chatIcon;

    public final ImageView giftIcon;

    public final RelativeLayout rootLayout;

    public final ImageButton sendButton;

    private long dirtyFlags;

    static {
        VIEW_IDS = new SparseIntArray();

        // The nine ids take slots 1..9 and the root takes 0, which is why mapBindings(...) gets 10. Each
        // field below casts bindings[n] to the type at that slot, so a slot change must move
        // together with its field.
        VIEW_IDS.put(R.id.list_comments, 1);

        VIEW_IDS.put(R.id.container_button_comment, 2);

        VIEW_IDS.put(R.id.open_chat, 3);

        VIEW_IDS.put(R.id.open_gift, 4);

        VIEW_IDS.put(R.id.like_chat, 5);

        VIEW_IDS.put(R.id.container_like, 6);

        VIEW_IDS.put(R.id.container_send_comment, 7);

        VIEW_IDS.put(R.id.live_comment, 8);

        VIEW_IDS.put(R.id.send_comment, 9);

    }

    public LiveCommentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero local fields: onFieldChange(int,Object,int) returns false for any id and nothing
        // registers for changes.
        super(bindingComponent, root, 0);
        // -1 is overwritten with 1 by invalidateAll() before the constructor returns.
        this.dirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 10, INCLUDES, VIEW_IDS);
        this.buttonContainer = (RelativeLayout) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root is the only view whose tag is cleared; setRootTag(root) then stores this
        // binding on it.
        this.rootLayout.setTag(null);
        this.likeContainer = (RelativeLayout) bindings[6];
        this.sendContainer = (LinearLayout) bindings[7];
        this.likeIcon = (ImageView) bindings[5];
        this.commentList = (RecyclerView) bindings[1];
        this.commentInput = (CustomEditText) bindings[8];
        this.chatIcon = (ImageView) bindings[3];
        this.giftIcon = (ImageView) bindings[4];
        this.sendButton = (ImageButton) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    public static LiveCommentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged layout/live_comment_layout_0 is accepted; any other tag, null
        // included, throws a RuntimeException naming the tag found.
        if ("layout/live_comment_layout_0".equals(view.getTag())) {
            return new LiveCommentBinding(bindingComponent, view);
        }
        throw new RuntimeException(
            new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Zeroing the word under the lock is the whole effect of a rebind here.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from invalidateAll() until executeBindings() clears the word.
            return this.dirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 1 rather than OR-ing drops the -1 set in the constructor, leaving the only
            // bit this binding uses.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
