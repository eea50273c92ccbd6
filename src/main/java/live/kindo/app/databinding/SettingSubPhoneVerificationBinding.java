/*
 * Binds a phone-verification panel: a title showing the item's phone number, a field for the code,
 * and a send button. setItem registers the view model as observed field 0. Its change
 * notifications set per-property bits, and executeBindings uses those bits to refresh only the
 * affected views. Typing in the code field writes back to the item through an inverse listener.
 * Clicking send passes the item's current code to the presenter stored by setListener. Both
 * listeners are attached only on a full rebind, which the constructor triggers.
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
import live.kindo.app.custom.ui.CustomTextView;
import live.kindo.app.sections.settings.subsettings.PhoneViewModel;
import live.kindo.app.sections.settings.subsettings.SubSettingsPresenter;

public class SettingSubPhoneVerificationBinding extends ViewDataBinding implements OnClickListener.Listener {
    private final LinearLayout root;
    private PhoneViewModel item;
    public final CustomTextView titleText;
    /**
     * Bits: 1 for the item replaced or wholly changed, 2 for the listener set, 4 for item field
     * 45, 8 for item field 63, 16 for a full rebind. The masks in executeBindings tie bit 4 to the
     * phone number and bit 8 to the code.
     */
    private long dirtyFlags = -1;
    /**
     * Read only when a click happens and not bound into any view, so setting it needs no view
     * update.
     */
    private SubSettingsPresenter listener;
    public final Button sendButton;
    public final CustomEditText codeEditText;

    /**
     * No included layouts and no id-mapped views: all four slots are found by binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = null;
    }
    private final View.OnClickListener clickListener;

    // Writes the text typed into the code field back to the item
    private InverseBindingListener codeEditTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text. When no item is set, the typed code is not stored
            // anywhere in this binding.
            String code = TextViewBindingAdapter.getTextString(SettingSubPhoneVerificationBinding.this.codeEditText);
            PhoneViewModel item = SettingSubPhoneVerificationBinding.this.item;
            if (item != null) {
                item.setVerificationCode(code);
            }
        }
    };

    public SettingSubPhoneVerificationBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field, the item.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS);
        this.titleText = (CustomTextView) bindings[1];
        this.titleText.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.sendButton = (Button) bindings[3];
        this.sendButton.setTag(null);
        this.codeEditText = (CustomEditText) bindings[2];
        this.codeEditText.setTag(null);
        setRootTag(root);
        // Source id 1 names the send button. With only one click source, the callback does not
        // check the id.
        this.clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 16, which every mask in executeBindings includes, so the next pass
            // rebinds all views and attaches the listeners.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Field 0 means the whole item changed (bit 1); fields 45 and 63 set bits 4 and 8. Any other
     * id returns false and causes no rebind.
     */
    private boolean onChangeItem(PhoneViewModel item, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
            case 45:
                synchronized (this) {
                    this.dirtyFlags |= 4L;
                }
                return true;
            case 63:
                synchronized (this) {
                    this.dirtyFlags |= 8L;
                }
                return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackView) {
        PhoneViewModel item = this.item;
        SubSettingsPresenter listener = this.listener;
        if (listener != null && item != null) {
            // Passes the code stored in the item, which the inverse listener keeps in step with
            // the edit text.
            listener.onPhoneSaved(item.getVerificationCode());
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((PhoneViewModel) object, fieldId);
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
        PhoneViewModel item = this.item;
        String itemPhoneNumber;
        String itemVerificationCode;
        // 0x1d is bits 1, 4, 8 and 16, every bit that can change a bound value. With none of them
        // set, both values stay null and no text is written.
        if ((dirtyFlags & 0x1dL) != 0) {
            // 0x19 covers the item, the code and a full rebind. Example: only field 63 changed, so
            // the flags are 8. Then 8 & 0x19 is 8, so the code is read, and 8 & 0x15 is 0, so the
            // title is left alone.
            if ((dirtyFlags & 0x19L) != 0 && item != null) {
                itemVerificationCode = item.getVerificationCode();
            } else {
                itemVerificationCode = null;
            }
            // A null item yields a null phone number, which clears the title whenever the mask
            // matches.
            if ((dirtyFlags & 0x15L) != 0 && item != null) {
                itemPhoneNumber = item.getPhoneNumber();
            } else {
                itemPhoneNumber = null;
            }
        } else {
            itemPhoneNumber = null;
            itemVerificationCode = null;
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, itemPhoneNumber);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Runs only under bit 16, so only a full rebind sets the button click and the code
            // field's text watcher.
            this.sendButton.setOnClickListener(clickListener);
            TextViewBindingAdapter.setTextWatcher(this.codeEditText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, codeEditTextAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.codeEditText, itemVerificationCode);
        }
    }

    public void setItem(PhoneViewModel item) {
        // Moves observation of local field 0 to the new item so its property changes reach
        // onFieldChange.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            // Bit 1 makes the next pass re-read every item value.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    public PhoneViewModel getItem() {
        return item;
    }
    public void setListener(SubSettingsPresenter listener) {
        this.listener = listener;
        synchronized (this) {
            // Bit 2 is in none of the masks in executeBindings, so the rebind this requests
            // changes no view.
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    public static SettingSubPhoneVerificationBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or wrong root tag throws.
        if (!"layout/setting_sub_phone_verification_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SettingSubPhoneVerificationBinding(bindingComponent, view);
    }
}
