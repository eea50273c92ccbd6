/*
 * Binds a change-password form: two password inputs and a submit button, driven by a
 * ChangePasswordModel and a SubSettingsPresenter. setViewModel registers the model so its field
 * changes set per-field bits. executeBindings then writes each input from the model only when its
 * own bit, the model bit or the full bit is set. Each input's watcher pushes typed text back into
 * the matching setter. A submit click passes the old and new passwords from the model to
 * onPasswordChanged.
 */
package live.kindo.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import live.kindo.app.custom.ui.CustomEditText;
import live.kindo.app.sections.settings.subsettings.ChangePasswordModel;
import live.kindo.app.sections.settings.subsettings.SubSettingsPresenter;

public class SubChangePasswordBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * No includes and no id-only views. The four slots hold the root, both inputs and the submit
     * button.
     */
    private static final IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds = 
            null;
    // views
    private final LinearLayout rootLayout;
    /**
     * Here newPasswordInput is paired with the model's newPassword, and oldPasswordInput with its
     * oldPassword. The watchers and setText calls below keep to this pairing.
     */
    public final CustomEditText newPasswordInput;
    public final CustomEditText oldPasswordInput;
    public final Button submitButton;
    // variables
    private ChangePasswordModel viewModel;
    /**
     * Read only when the submit button is clicked, not during executeBindings.
     */
    private SubSettingsPresenter callback;
    // listeners
    private final View.OnClickListener saveClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener newPasswordWatcher = new InverseBindingListener(){
        @Override
        public void onChange() {
            String mViewModelNewPasswordAndroidTextViewGetText = null;
            mViewModelNewPasswordAndroidTextViewGetText = TextViewBindingAdapter.getTextString(newPasswordInput);
            ChangePasswordModel viewModel = SubChangePasswordBinding.this.viewModel;
            if (viewModel != null) {
                viewModel.setNewPassword(mViewModelNewPasswordAndroidTextViewGetText);
            }
        }
    };
    /**
     * Pushes oldPasswordInput's text into setOldPassword. This does nothing while no model is set.
     */
    private InverseBindingListener oldPasswordWatcher = new InverseBindingListener(){
        @Override
        public void onChange() {
            String mViewModelOldPasswordAndroidTextViewGetText = null;
            mViewModelOldPasswordAndroidTextViewGetText = TextViewBindingAdapter.getTextString(oldPasswordInput);
            ChangePasswordModel viewModel = SubChangePasswordBinding.this.viewModel;
            if (viewModel != null) {
                viewModel.setOldPassword(mViewModelOldPasswordAndroidTextViewGetText);
            }
        }
    };

    public SubChangePasswordBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field, slot 0, which holds the model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // newPasswordInput takes slot 2 and oldPasswordInput takes slot 1.
        this.newPasswordInput = (CustomEditText) bindings[2];
        this.newPasswordInput.setTag(null);
        this.oldPasswordInput = (CustomEditText) bindings[1];
        this.oldPasswordInput.setTag(null);
        this.submitButton = (Button) bindings[3];
        this.submitButton.setTag(null);
        setRootTag(root);
        // listeners
        saveClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits in use: 0x1 model replaced, 0x2 callback, 0x4 old password, 0x8 new
                // password, and 0x10 full rebind.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // No child bindings here, so the flag word alone decides.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public static SubChangePasswordBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, or none, throws instead of binding the wrong tree.
        if (!"layout/setting_sub_change_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SubChangePasswordBinding(bindingComponent, view);
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing inside the lock keeps bits set during the flush for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChangePasswordModel viewModel = this.viewModel;
        String viewModelNewPassword = null;
        SubSettingsPresenter callback = this.callback;
        String viewModelOldPassword = null;

        // 0x1d combines full, both password bits and the model bit. A change that sets only 0x4
        // passes 0x15 but not 0x19, so only oldPasswordInput is rewritten.
        if ((dirtyFlags & 0x1dL) != 0) {
                // 0x19 is full, new-password or model. A change that sets only 0x8 passes here and
                // fails 0x15.
                if ((dirtyFlags & 0x19L) != 0 && viewModel != null) {
                    // read viewModel.newPassword
                    viewModelNewPassword = viewModel.getNewPassword();
                }
                if ((dirtyFlags & 0x15L) != 0 && viewModel != null) {
                    // read viewModel.oldPassword
                    viewModelOldPassword = viewModel.getOldPassword();
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.newPasswordInput, viewModelNewPassword);
        }
        // Both watchers and the click listener are attached once, on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.newPasswordInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, newPasswordWatcher);
            TextViewBindingAdapter.setTextWatcher(this.oldPasswordInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, oldPasswordWatcher);
            this.submitButton.setOnClickListener(saveClickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.oldPasswordInput, viewModelOldPassword);
        }
    }
    public void setViewModel(ChangePasswordModel viewModel) {
        // Puts the model in observed slot 0, so its change events reach onChangeViewModel.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    public void setCallback(SubSettingsPresenter callback) {
        // Marks 0x2, which none of the view masks in executeBindings include.
        this.callback = callback;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the model and callback are only set through their own
        // setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the model, is observed. Other slots return false.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModel((ChangePasswordModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 marks the whole model, 40 marks the new-password bit 0x8 and 41 the old-password
     * bit 0x4. Other ids are ignored.
     */
    private boolean onChangeViewModel(ChangePasswordModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 40: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 41: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // viewModel
        ChangePasswordModel viewModel = this.viewModel;
        // callback
        SubSettingsPresenter callback = this.callback;


        // A click does nothing unless both a presenter and a model are set.
        boolean callbackJavaLangObjectNull = false;
        // callback != null
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull && viewModel != null) {



            // The old password is passed first, then the new one, both read from the model at
            // click time.
            callback.onPasswordChanged(viewModel.getOldPassword(), viewModel.getNewPassword());
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
