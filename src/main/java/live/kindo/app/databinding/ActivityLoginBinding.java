/*
 * Wires the login screen's sign-up image, Facebook image and terms text to LoginPresenter
 * callbacks; no data value is shown in any view. executeBindings attaches the three click
 * listeners only when bit 4, the full-rebind bit set by invalidateAll, is present. Each click then
 * passes through _internalCallbackOnClick to whichever presenter is stored at that moment. The
 * logo, the two containers and the Facebook LoginButton are located by id and are not bound.
 */
package live.kindo.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.login.widget.LoginButton;

import live.kindo.app.R;
import live.kindo.app.custom.ui.CustomTextView;
import live.kindo.app.sections.login.LoginPresenter;
import live.kindo.app.sections.login.LoginViewModel;

public class ActivityLoginBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * This layout has no included layouts, so mapBindings receives a null include table.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Views without a binding tag are located by resource id and stored at slots 4 to 7.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ImageView signUpButton;
    public final ImageView facebookButton;
    public final ImageView logoImage;
    public final RelativeLayout loginContainer;
    public final LinearLayout ssoContainer;
    public final LoginButton loginButton;
    private final CoordinatorLayout rootLayout;
    public final CustomTextView termsText;
    private final View.OnClickListener facebookClickListener;
    private final View.OnClickListener signUpClickListener;
    private final View.OnClickListener termsClickListener;
    private LoginPresenter loginListener;
    // Bit set of pending changes; 4 requests a full rebind.
    private long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_logo, 4);
        sViewsWithIds.put(R.id.ll_loginContainer, 5);
        sViewsWithIds.put(R.id.ll_ssoContainer, 6);
        sViewsWithIds.put(R.id.login_button, 7);
    }

    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves a single observed-object slot, handled by onFieldChange case 0.
        super(bindingComponent, root, 1);
        dirtyFlags = -1L;
        // Builds an 8-entry array: slots 0 to 3 come from view tags and slots 4 to 7 from the id
        // table.
        Object[] bindRoot = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        signUpButton = (ImageView) bindRoot[1];
        // Only the three clickable views and the root have their binding tags cleared.
        signUpButton.setTag(null);
        facebookButton = (ImageView) bindRoot[2];
        facebookButton.setTag(null);
        logoImage = (ImageView) bindRoot[4];
        loginContainer = (RelativeLayout) bindRoot[5];
        ssoContainer = (LinearLayout) bindRoot[6];
        loginButton = (LoginButton) bindRoot[7];
        rootLayout = (CoordinatorLayout) bindRoot[0];
        rootLayout.setTag(null);
        termsText = (CustomTextView) bindRoot[3];
        termsText.setTag(null);
        setRootTag(root);
        // Click ids: the sign-up button sends 1, the Facebook button 2, and the terms text 3.
        facebookClickListener = new OnClickListener(this, 2);
        signUpClickListener = new OnClickListener(this, 1);
        termsClickListener = new OnClickListener(this, 3);
        invalidateAll();
    }

    /**
     * Returns a binding only when the view carries this layout's tag; any other tag, null
     * included, throws with the tag in the message.
     */
    public static ActivityLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        Object tagString = view.getTag();
        if ("layout/activity_login_0".equals(tagString)) {
            return new ActivityLoginBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + tagString);
    }

    /**
     * A whole-object change (id 0) sets bit 1; any other id returns false.
     */
    private boolean onLoginViewModelChanged(LoginViewModel loginViewModel, int id) {
        switch (id) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * The presenter is kept for the click callbacks, which read it on each click, so replacing it
     * needs no rebind.
     */
    public void setLoginListener(LoginPresenter loginListener) {
        this.loginListener = loginListener;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        this.notifyPropertyChanged(48);
        super.requestRebind();
    }

    // The view model is not bound to any view of this layout.
    public void setLoginViewModel(LoginViewModel loginViewModel) {
    }

    @Override
    public final void _internalCallbackOnClick(int id, View view) {
        LoginPresenter listener;
        switch (id) {
            case 1:
                listener = this.loginListener;
                if (listener != null) {
                    listener.onSignUpClick();
                    return;
                }
                return;
            case 2:
                listener = this.loginListener;
                if (listener != null) {
                    listener.onFacebookLoginClick();
                    return;
                }
                return;
            case 3:
                listener = this.loginListener;
                if (listener != null) {
                    listener.onTermsClick();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        LoginPresenter loginListener = this.loginListener;
        // Copying and clearing the flags under the lock keeps any change made during the pass for
        // the next rebind.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Listeners are attached only when bit 4 is present, which happens after invalidateAll.
        if ((dirtyFlags & 4) != 0) {
            this.signUpButton.setOnClickListener(this.signUpClickListener);
            this.facebookButton.setOnClickListener(this.facebookClickListener);
            this.termsText.setOnClickListener(this.termsClickListener);
        }
    }

    /**
     * Overwrites the flags with 4, the bit that makes executeBindings attach the listeners.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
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
                return onLoginViewModelChanged((LoginViewModel) object, fieldId);
            default:
                return false;
        }
    }
}
