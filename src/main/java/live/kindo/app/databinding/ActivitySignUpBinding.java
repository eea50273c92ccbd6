/*
 * Holds the sign-up screen's views as fields, and wires one binding of its own: a click on
 * textLoginFbDisclaimer calls the presenter's navigateToSignIn. An included toolbar binding is
 * flushed at the end of each pass. The constructor creates the click callback and then calls
 * invalidateAll, whose bit 0x4 attaches that listener on the first pass. setPresenter only stores
 * the presenter, which the callback reads at click time.
 */
package live.kindo.app.databinding;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatSpinner;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import live.kindo.app.BR;
import live.kindo.app.custom.ui.CustomButton;
import live.kindo.app.custom.ui.CustomEditText;
import live.kindo.app.custom.ui.CustomTextView;

public class ActivitySignUpBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sixteen view slots. The app bar at index 1 hosts the toolbar include, whose binding is
        // stored at index 3.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(
            1,
            new String[] {"toolbar"},
            new int[] {3},
            new int[] {live.kindo.app.R.layout.toolbar});
        // These views are found by id and read by the constructor from the listed indexes; for
        // example, btn_sign_up at 13 becomes btnSignUp.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(live.kindo.app.R.id.img_logo, 4);
        sViewsWithIds.put(live.kindo.app.R.id.layout_content, 5);
        sViewsWithIds.put(live.kindo.app.R.id.et_name, 6);
        sViewsWithIds.put(live.kindo.app.R.id.et_email, 7);
        sViewsWithIds.put(live.kindo.app.R.id.layout_password, 8);
        sViewsWithIds.put(live.kindo.app.R.id.et_password, 9);
        sViewsWithIds.put(live.kindo.app.R.id.spinner_category, 10);
        sViewsWithIds.put(live.kindo.app.R.id.tv_login_fb_disclaimer, 11);
        sViewsWithIds.put(live.kindo.app.R.id.img_warning, 12);
        sViewsWithIds.put(live.kindo.app.R.id.btn_sign_up, 13);
        sViewsWithIds.put(live.kindo.app.R.id.progress_bar, 14);
        sViewsWithIds.put(live.kindo.app.R.id.btn_sign_in_facebook, 15);
    }

    public final AppBarLayout appbar;
    public final CustomButton btnSignInFacebook;
    public final CustomButton btnSignUp;
    public final CustomEditText etEmail;
    public final CustomEditText etName;
    public final CustomEditText etPassword;
    public final ImageView imgLogo;
    public final ImageView imgWarning;
    private final View.OnClickListener mCallback;
    public final ProgressBar progressBar;
    public final RelativeLayout layoutContent;
    public final RelativeLayout layoutPassword;
    private final RelativeLayout rootLayout;
    private final CustomTextView textLoginFbDisclaimer;
    public final AppCompatSpinner spinnerCategory;
    public final ToolbarBinding toolbar;
    public final RelativeLayout layoutFbDisclaimer;

    public ActivitySignUpBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, 0, used for the toolbar binding; no view model is observed here.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.appbar = (AppBarLayout) bindings[1];
        this.appbar.setTag(null);
        this.btnSignInFacebook = (CustomButton) bindings[15];
        this.btnSignUp = (CustomButton) bindings[13];
        this.etEmail = (CustomEditText) bindings[7];
        this.etName = (CustomEditText) bindings[6];
        this.etPassword = (CustomEditText) bindings[9];
        this.imgLogo = (ImageView) bindings[4];
        this.imgWarning = (ImageView) bindings[12];
        this.layoutContent = (RelativeLayout) bindings[5];
        this.layoutPassword = (RelativeLayout) bindings[8];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // textLoginFbDisclaimer is the view at index 2, the one that receives the click callback.
        // layoutFbDisclaimer is the view with id tv_login_fb_disclaimer, at index 11.
        this.textLoginFbDisclaimer = (CustomTextView) bindings[2];
        this.textLoginFbDisclaimer.setTag(null);
        this.progressBar = (ProgressBar) bindings[14];
        this.spinnerCategory = (AppCompatSpinner) bindings[10];
        this.toolbar = (ToolbarBinding) bindings[3];
        this.layoutFbDisclaimer = (RelativeLayout) bindings[11];
        setRootTag(root);
        // Id 1 labels this callback. It must exist before invalidateAll so the first pass can
        // attach it.
        mCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * The toolbar's whole-object change sets 0x1. No mask tests that bit, but it keeps
     * hasPendingBindings true until the next pass.
     */
    private boolean onChangeToolbar(ToolbarBinding toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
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
        // Only slot 0 exists; any other slot returns false, and no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    private long mDirtyFlags = -1L;

    /**
     * Marks 0x2 and schedules a rebind, but executeBindings writes nothing from the presenter.
     * Clicks read mPresenter directly, so calling this before or after the first pass works the
     * same.
     */
    public void setPresenter(live.kindo.app.sections.signup.SignUpPresenter presenter) {
        this.mPresenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    /**
     * Ignores the click when no presenter has been set. sourceId is not consulted, since only one
     * callback exists.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        live.kindo.app.sections.signup.SignUpPresenter presenter = mPresenter;
        boolean presenterJavaLangObjectNull = false;
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.navigateToSignIn();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        live.kindo.app.sections.signup.SignUpPresenter presenter = mPresenter;
        // The listener is attached only on passes carrying 0x4, so presenter or toolbar changes
        // never re-run this.
        if ((dirtyFlags & 0x4L) != 0) {
                    this.textLoginFbDisclaimer.setOnClickListener(mCallback);
        }
        this.toolbar.executePendingBindings();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x4 and invalidates the toolbar too, so both run on
                // the next pass.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }
    private live.kindo.app.sections.signup.SignUpPresenter mPresenter;


    public static ActivitySignUpBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the view carries this layout's tag string.
        if (!"layout/activity_sign_up_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySignUpBinding(bindingComponent, view);
    }

}
