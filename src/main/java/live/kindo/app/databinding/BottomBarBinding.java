/*
 * Binds the bottom bar's three icons to a HomePresenter. The constructor captures the root and
 * three icons from tagged views, creates one numbered callback per icon and calls invalidateAll.
 * The bit that invalidateAll sets makes the first executeBindings pass attach the click listeners.
 * Each click is dispatched by its number to _internalCallbackOnClick, which reads the presenter at
 * that moment, so setListener can run before or after the listeners are attached.
 */
package live.kindo.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import live.kindo.app.sections.home.HomePresenter;

public class BottomBarBinding extends ViewDataBinding
        implements OnClickListener.Listener {

    private static final IncludedLayouts sIncludes = null;

    /**
     * There are no id-only views, so all four slots come from binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bits: 0x02 means the listener was set and 0x04 means a full refresh. It starts at -1 so a
     * pass is pending before the first bind.
     */
    private long dirtyFlags = -1;
    public final ImageView iconProfile;
    public final ImageView iconRefresh;
    private final RelativeLayout layoutRoot;
    private final ImageView iconLive;
    private final View.OnClickListener refreshClickListener;
    private final View.OnClickListener profileClickListener;
    private final View.OnClickListener liveClickListener;
    private HomePresenter listener;

    public BottomBarBinding(DataBindingComponent bindingComponent, View root) {
        // The binding has no observed fields, so onFieldChange has no case and always returns
        // false.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.iconProfile = (ImageView) bindings[1];
        this.iconProfile.setTag(null);
        this.iconRefresh = (ImageView) bindings[2];
        this.iconRefresh.setTag(null);
        this.layoutRoot = (RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.iconLive = (ImageView) bindings[3];
        this.iconLive.setTag(null);
        setRootTag(root);
        // These ids must match the cases in _internalCallbackOnClick: 1 is profile, 2 is refresh
        // and 3 is live.
        this.refreshClickListener = new OnClickListener(this, 2);
        this.profileClickListener = new OnClickListener(this, 1);
        this.liveClickListener = new OnClickListener(this, 3);
        invalidateAll();
    }

    public static BottomBarBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/bottom_bar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BottomBarBinding(bindingComponent, view);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 4, the only bit that executeBindings tests.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Id 48 is the only variable. Any other id returns false.
            case 48:
                setListener((HomePresenter) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        HomePresenter listener = this.listener;

        // Bit 4 is set only by invalidateAll. iconProfile dispatches id 1 and iconRefresh
        // dispatches id 2.
        if ((dirtyFlags & 4L) != 0) {
            this.iconProfile.setOnClickListener(this.profileClickListener);
            this.iconRefresh.setOnClickListener(this.refreshClickListener);
            // iconLive dispatches id 3.
            this.iconLive.setOnClickListener(this.liveClickListener);
        }
    }

    public void setListener(HomePresenter listener) {
        this.listener = listener;
        synchronized (this) {
            // executeBindings never tests bit 0x02, so this rebind updates no view. The new
            // presenter is picked up at the next click.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {

        switch (sourceId) {
            case 2: {
                HomePresenter listener = this.listener;
                boolean listenerJavaLangObjectNull = (listener) != (null);
                // Every case ignores the click while no presenter is set.
                if (listenerJavaLangObjectNull) {
                    listener.refreshArtists();
                }
                break;
            }
            case 1: {
                HomePresenter listener = this.listener;
                // listener != null
                boolean listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.openProfile();
                }
                break;
            }
            case 3: {
                HomePresenter listener = this.listener;
                // listener != null
                boolean listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.openLive();
                }
                break;
            }
        }
    }
}
