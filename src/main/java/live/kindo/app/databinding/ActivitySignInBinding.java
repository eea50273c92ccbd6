/*
 * Binds the sign-in form to a SignInViewModel in both directions. Model values flow into the email
 * and password fields and the button's enabled state, and text typed into the two fields flows
 * back through InverseBindingListeners into the model's setters. The constructor resolves the
 * views, creates one click callback and calls invalidateAll. Its bit 0x40 is the only one that
 * attaches the watchers and the forgot-password click listener, so those are wired on invalidation
 * passes only. Property notifications set per-field bits that executeBindings tests to choose
 * which getters to read. The presenter is read only when a click arrives.
 */
package live.kindo.app.databinding;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import live.kindo.app.BR;
import live.kindo.app.custom.ui.CustomButton;
import live.kindo.app.custom.ui.CustomEditText;
import live.kindo.app.custom.ui.CustomTextView;
import live.kindo.app.sections.signin.SignInViewModel;

public class ActivitySignInBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten view slots. The app bar at index 1 hosts the toolbar include, whose binding is
        // stored at index 6.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(
            1,
            new String[] {"toolbar"},
            new int[] {6},
            new int[] {live.kindo.app.R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(live.kindo.app.R.id.ll_inputContainer, 7);
        sViewsWithIds.put(live.kindo.app.R.id.progress_bar, 8);
        sViewsWithIds.put(live.kindo.app.R.id.text_noAccount, 9);
    }

    public final AppBarLayout appbar;
    public final CustomButton btnSignIn;
    private final CoordinatorLayout coordinatorRoot;
    public final CustomEditText etEmail;
    public final CustomEditText etPassword;
    public final LinearLayout llInputContainer;
    public final ProgressBar progressBar;
    public final CustomTextView textForgotPassword;
    private final View.OnClickListener mCallback;
    public final CustomTextView textNoAccount;
    public final ToolbarBinding toolbar;

    public ActivitySignInBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Slot 0 observes the view model and slot 1 the toolbar binding.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.appbar = (AppBarLayout) bindings[1];
        this.appbar.setTag(null);
        this.btnSignIn = (CustomButton) bindings[5];
        this.btnSignIn.setTag(null);
        this.etEmail = (CustomEditText) bindings[2];
        this.etEmail.setTag(null);
        this.etPassword = (CustomEditText) bindings[3];
        this.etPassword.setTag(null);
        this.llInputContainer = (LinearLayout) bindings[7];
        this.coordinatorRoot = (CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        this.progressBar = (ProgressBar) bindings[8];
        this.textForgotPassword = (CustomTextView) bindings[4];
        this.textForgotPassword.setTag(null);
        this.textNoAccount = (CustomTextView) bindings[9];
        this.toolbar = (ToolbarBinding) bindings[6];
        setRootTag(root);
        // Callback id 1 comes back as sourceId in _internalCallbackOnClick. The callback is
        // created before invalidateAll, so the first pass has a listener to attach.
        mCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Bits: 0x1 for the whole model, 0x8 for id 62 (email), 0x10 for id 42 (password) and 0x20 for
     * id 4 (buttonEnabled). Example: id 4 sets 0x20, so only the 0x61 mask matches and the pass
     * just calls setEnabled.
     */
    private boolean onChangeViewModel(SignInViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 62: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 42: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 4: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeToolbar(ToolbarBinding toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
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
                return onChangeViewModel((SignInViewModel) object, fieldId);
            case 1 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Holds every bit until invalidateAll sets it to 0x40 at the end of construction.
     */
    private long mDirtyFlags = -1L;

    /**
     * The presenter is not copied into any view. The click callback reads mPresenter when a click
     * arrives, so a presenter set after the first pass still takes effect.
     */
    public void setPresenter(live.kindo.app.sections.signin.SignInPresenter presenter) {
        this.mPresenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public void setViewModel(SignInViewModel viewModel) {
        // Moves the property listener onto the new model and marks all its properties stale. A
        // null model leaves both fields empty and the button disabled on the next pass.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    /**
     * Handles the forgot-password tap. With no presenter set, the tap is ignored. sourceId is not
     * consulted, since this binding creates a single callback.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        live.kindo.app.sections.signin.SignInPresenter presenter = mPresenter;
        boolean presenterJavaLangObjectNull = false;
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.showForgotPassword();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so changes arriving during the pass set bits for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fallbacks when the model is null or a property's bit is clear: button disabled, texts
        // null.
        boolean viewModelButtonEnabled = false;
        java.lang.String viewModelPassword = null;
        java.lang.String viewModelEmail = null;
        SignInViewModel viewModel = mViewModel;
        live.kindo.app.sections.signin.SignInPresenter presenter = mPresenter;

        // 0x79 is the union of the three property masks: 0x49 for email, 0x51 for password and
        // 0x61 for the button. Each one includes 0x1 and 0x40.
        if ((dirtyFlags & 0x79L) != 0) {
            if((dirtyFlags & 0x51L) != 0) {
                if(viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.getPassword();
                }
            }
            if((dirtyFlags & 0x61L) != 0) {
                if(viewModel != null) {
                    // read viewModel.buttonEnabled
                    viewModelButtonEnabled = viewModel.getButtonEnabled();
                }
            }
            if((dirtyFlags & 0x49L) != 0) {
                if(viewModel != null) {
                    // read viewModel.email
                    viewModelEmail = viewModel.getEmail();
                }
            }
        }
        // Example: on the first pass with no model set (flags 0x40), the button is disabled and
        // both fields are set to null.
        if ((dirtyFlags & 0x61L) != 0) {
                    this.btnSignIn.setEnabled(viewModelButtonEnabled);
        }
        if ((dirtyFlags & 0x49L) != 0) {
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.etEmail, viewModelEmail);
        }
        // Runs only when 0x40 is set, that is, on passes after invalidateAll. Property changes
        // alone never touch the watchers or the click listener.
        if ((dirtyFlags & 0x40L) != 0) {
                    android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEmail, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mEmailWatcher);
                    android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mPasswordWatcher);
                    this.textForgotPassword.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x51L) != 0) {
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, viewModelPassword);
        }
        // The toolbar is flushed every pass, whatever the flags hold.
        this.toolbar.executePendingBindings();
    }
    /**
     * True while this binding or the toolbar has unapplied changes.
     */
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
                // Replaces pending bits with 0x40. That bit is in every mask, so this forces a
                // full refresh and also re-attaches the listeners.
                mDirtyFlags = 0x40L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }
    private SignInViewModel mViewModel;
    private live.kindo.app.sections.signin.SignInPresenter mPresenter;

    /**
     * Fires after the email text changes: reads the field's current text and passes it to
     * setEmail. With no model, the typed text stays only in the view. As a field initializer it is
     * assigned before the constructor body runs, so it exists when the first pass attaches it.
     */
    private android.databinding.InverseBindingListener mEmailWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etEmail);
            SignInViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setEmail(callbackArg_0);
            }
        }
    };
    /**
     * Same flow for the password field, writing through setPassword.
     */
    private android.databinding.InverseBindingListener mPasswordWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            SignInViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setPassword(callbackArg_0);
            }
        }
    };

    public static ActivitySignInBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the view carries this layout's tag string.
        if (!"layout/activity_signin_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySignInBinding(bindingComponent, view);
    }

}
