/*
 * Shows a SplashViewModel's token in the splash screen's app-name text view, and exposes the logo
 * and animation views found by id. setViewModel registers the model as observable slot 0. Property
 * notifications set dirty bits, and executeBindings copies the token into textAppName whenever any
 * bit is set. With no included layout, pending work depends on this binding's flags alone.
 */
package live.kindo.app.databinding;

import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import live.kindo.app.custom.ui.CustomLottieAnimView;
import live.kindo.app.custom.ui.CustomTextView;
import live.kindo.app.sections.splash.SplashViewModel;

public class ActivitySplashBinding extends android.databinding.ViewDataBinding   {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No includes. Only the logo and the animation are listed by id, at indexes 2 and 3. The
        // root at 0 and textAppName at 1 come from mapBindings without an id entry.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(live.kindo.app.R.id.img_logo_kindo, 2);
        sViewsWithIds.put(live.kindo.app.R.id.splash_anim, 3);
    }

    public final ImageView imgLogoKindo;
    public final CustomLottieAnimView splashAnim;
    public final CustomTextView textAppName;
    private final CoordinatorLayout rootLayout;

    public ActivitySplashBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.imgLogoKindo = (ImageView) bindings[2];
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.splashAnim = (CustomLottieAnimView) bindings[3];
        this.textAppName = (CustomTextView) bindings[1];
        this.textAppName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x1 records a whole-model change and 0x2 records id 18; both lie inside the 0x7 mask used
     * below.
     */
    private boolean onChangeViewModel(SplashViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 18: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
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
            case 0 :
                return onChangeViewModel((SplashViewModel) object, fieldId);
        }
        return false;
    }

    private long mDirtyFlags = -1L;

    public void setViewModel(SplashViewModel viewModel) {
        // Moves the property listener onto the new model. A null model makes the next pass set the
        // text to null.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelToken = null;
        SplashViewModel viewModel = mViewModel;

        // 0x7 covers model replacement (0x1), id 18 (0x2) and invalidateAll (0x4), so any recorded
        // change re-reads the token. With no model, the token stays null.
        if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.token
                        viewModelToken = viewModel.getToken();
                    }
        }
        // Uses the same mask as the read, so the text is written exactly when the token was
        // re-read.
        if ((dirtyFlags & 0x7L) != 0) {
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.textAppName, viewModelToken);
        }
    }
    /**
     * Only this binding's own flags count, since there is no child binding to ask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x4, which lies inside 0x7 and forces the token to be
                // re-read.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    private SplashViewModel mViewModel;


    public static ActivitySplashBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the view carries this layout's tag string.
        if (!"layout/activity_splash_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySplashBinding(bindingComponent, view);
    }

}
