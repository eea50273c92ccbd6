/*
 * Binds a phone-number screen: a title text, a number input, a save button and one included button
 * row, driven by a PhoneViewModel and a SubSettingsPresenter. setViewModel registers the model for
 * change events and marks it dirty. Model field changes set their own bits, and executeBindings
 * copies the country code into the title and the phone number into the input only when a matching
 * bit is set. Typing flows back through numberChangedListener into setPhoneNumber. A save click
 * ends in _internalCallbackOnClick, which passes the country index and number to the presenter.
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

import live.kindo.app.R;
import live.kindo.app.custom.ui.CustomEditText;
import live.kindo.app.custom.ui.CustomTextView;
import live.kindo.app.sections.settings.subsettings.PhoneViewModel;
import live.kindo.app.sections.settings.subsettings.SubSettingsPresenter;

public class SubChangeNumberBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Five slots: root 0, title 1, input 2, save button 3 and the button-row include 4.
     */
    private static final IncludedLayouts sIncludes =
            new IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds = 
            null;
    static {
        sIncludes.setIncludes(0,
                new String[] {"item_button_row"},
                new int[] {4},
                new int[] {R.layout.item_button_row});
    }
    // views
    public final ItemButtonRowBinding buttonRow;
    private final LinearLayout rootLayout;
    public final CustomTextView titleText;
    public final CustomEditText numberInput;
    public final Button saveButton;
    // variables
    private PhoneViewModel viewModel;
    /**
     * Read only when the save button is clicked, not during executeBindings.
     */
    private SubSettingsPresenter callback;
    // listeners
    private final View.OnClickListener saveClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener numberChangedListener = new InverseBindingListener(){
        @Override
        public void onChange() {
            String mViewModelPhoneNumberAndroidTextViewGetText = null;
            mViewModelPhoneNumberAndroidTextViewGetText = TextViewBindingAdapter.getTextString(numberInput);
            PhoneViewModel viewModel = SubChangeNumberBinding.this.viewModel;
            if (viewModel != null) {
                viewModel.setPhoneNumber(mViewModelPhoneNumberAndroidTextViewGetText);
            }
        }
    };

    public SubChangeNumberBinding(DataBindingComponent bindingComponent, View root) {
        // Two observed local fields: slot 0 is the view model and slot 1 is the button row.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.buttonRow = (ItemButtonRowBinding) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (CustomTextView) bindings[1];
        this.titleText.setTag(null);
        this.numberInput = (CustomEditText) bindings[2];
        this.numberInput.setTag(null);
        this.saveButton = (Button) bindings[3];
        this.saveButton.setTag(null);
        setRootTag(root);
        // listeners
        saveClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits in use: 0x1 model replaced, 0x2 button row, 0x4 callback, 0x8 country code,
                // 0x10 phone number, and 0x20 full rebind.
                mDirtyFlags = 0x20L;
        }
        buttonRow.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included row's own pending work also counts as pending here.
        if (buttonRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public static SubChangeNumberBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/setting_sub_change_number_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SubChangeNumberBinding(bindingComponent, view);
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PhoneViewModel viewModel = this.viewModel;
        String viewModelCountryCode = null;
        SubSettingsPresenter callback = this.callback;
        String viewModelPhoneNumber = null;

        // 0x39 is 0x20|0x10|0x8|0x1, the union of the two masks below, so the model is read only
        // if a value bound from it could change.
        if ((dirtyFlags & 0x39L) != 0) {
                // 0x29 covers full, country code and model. For example, a phone-number change
                // alone sets 0x10, which fails this mask, so the title keeps its text.
                if ((dirtyFlags & 0x29L) != 0 && viewModel != null) {
                    // read viewModel.countryCode
                    viewModelCountryCode = viewModel.getCountryCode();
                }
                if ((dirtyFlags & 0x31L) != 0 && viewModel != null) {
                    // read viewModel.phoneNumber
                    viewModelPhoneNumber = viewModel.getPhoneNumber();
                }
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // With no model set, the title is given null text.
            TextViewBindingAdapter.setText(this.titleText, viewModelCountryCode);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.numberInput, viewModelPhoneNumber);
        }
        // The text watcher and click listener are attached only on a full rebind, since neither
        // object changes after construction.
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.numberInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, numberChangedListener);
            this.saveButton.setOnClickListener(saveClickListener);
        }
        // The included row flushes last, after this binding's own views are written.
        buttonRow.executePendingBindings();
    }
    public void setViewModel(PhoneViewModel viewModel) {
        // Puts the new model in observed slot 0 so its change events reach onChangeViewModel. The
        // previous model in that slot stops reporting.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    public PhoneViewModel getViewModel() {
        return viewModel;
    }
    public void setCallback(SubSettingsPresenter callback) {
        // Setting the callback marks 0x4, which none of the view masks in executeBindings include.
        this.callback = callback;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the model and callback can only be set through
        // setViewModel and setCallback.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeViewModel((PhoneViewModel) object, fieldId);
        case 1 :
            return onChangeButtonRow((ItemButtonRowBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 marks the whole model with 0x1, which both text masks include. Ids 43 and 45 set
     * the bits tied to the title and the input. Any other id is ignored.
     */
    private boolean onChangeViewModel(PhoneViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 43: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 45: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Only field id 0 from the row sets 0x2. No view mask in executeBindings includes that bit.
     */
    private boolean onChangeButtonRow(ItemButtonRowBinding buttonRow, int fieldId) {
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
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // viewModel
        PhoneViewModel viewModel = this.viewModel;
        // callback
        SubSettingsPresenter callback = this.callback;


        // A click does nothing unless both a presenter and a model are set. The values come from
        // the model at click time, not straight from the input.
        boolean callbackJavaLangObjectNull = false;
        // callback != null
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull && viewModel != null) {



            callback.savePhoneInfo(viewModel.getCountryIndex(), viewModel.getPhoneNumber());
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
