/*
 * Runs the sign-in screen. It injects its dependencies, binds the layout, and keeps the sign-in
 * button's enabled state in step with whether both fields hold text. On click it hands
 * SignInPresenter a request built from the fields, and the presenter answers through the
 * SignInView callbacks: either restore the button and report an error, or store the token and move
 * to HomeActivity. The activity and the presenter each own a CompositeSubscription, and onDestroy
 * clears both. The binding and subscription set from initViews, the view model from initListeners
 * and the presenter from loadData must exist before the steps that use them run.
 */
package live.kindo.app.sections.signin;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jakewharton.rxbinding.widget.RxTextView;

import javax.inject.Inject;

import live.kindo.app.KindoLiveApp;
import live.kindo.app.R;
import live.kindo.app.databinding.ActivitySignInBinding;
import live.kindo.app.base.BaseActivity;
import live.kindo.app.network.NetworkCalls;
import live.kindo.app.network.NetworkError;
import live.kindo.app.sections.home.HomeActivity;
import live.kindo.app.storage.ConnectivityChecker;
import live.kindo.app.storage.Prefs;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.subscriptions.CompositeSubscription;

/**
 * Activity to handle the user sign in.
 */
public class SignInActivity extends BaseActivity implements View.OnClickListener, SignInView {

    /**
     * Unused.
     */
    private final String TAG = SignInActivity.class.getSimpleName();
    /**
     * Set in initViews; every view access in this class goes through it.
     */
    private ActivitySignInBinding binding;
    /**
     * Created in initListeners; it receives the form-valid flag through setButtonEnabled and is
     * also passed to the presenter.
     */
    private SignInViewModel viewModel;
    /**
     * Holds only the form-validation subscription; the presenter keeps its own set for network
     * requests.
     */
    private CompositeSubscription subscriptions;

    /**
     * This and the two fields below are filled by the inject(this) call in initViews, so they are
     * null until that runs.
     */
    @Inject
    ConnectivityChecker networkMonitor;

    @Inject
    NetworkCalls authService;

    @Inject
    Prefs preferenceStore;

    /**
     * Created in loadData; onClick and onDestroy both call it, so loadData must have run first.
     */
    private SignInPresenter presenter;

    /**
     * Turns the first occurrence of clickText in the view's current text into a link that finishes
     * this activity. For text "abc Join" and clickText "Join", indexOf gives 4 and the span covers
     * 4 to 8. If clickText is absent, the text is set back unchanged and no movement method is
     * set, so nothing becomes clickable.
     */
    private void makeClickable(TextView textView, String clickText) {

        // toString drops any styling the view already had, so the rebuilt text carries only the
        // span added below.
        String currentText = textView.getText().toString();

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                finish();
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                super.updateDrawState(textPaint);
                // Keeps the default link colour but removes the underline.
                textPaint.setUnderlineText(false);
            }
        };
        final SpannableString spannableString = new SpannableString(currentText);


        int startingIndexOfLink = currentText.indexOf(clickText);
        if (startingIndexOfLink > -1) {
            spannableString.setSpan(clickableSpan, startingIndexOfLink, startingIndexOfLink + clickText.length(), Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            // With a transparent highlight, the link shows no coloured block while pressed.
            textView.setHighlightColor(Color.TRANSPARENT);
            // LinkMovementMethod routes touches to the ClickableSpan; without it the span draws
            // but never fires.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }

        textView.setText(spannableString);
    }

    private void setupListeners() {

        // Sign in button click listener.
        binding.btnSignIn.setOnClickListener(this);

    }


    /**
     *  Create observable of form validation
     */
    private Observable<Boolean> createFormValidObservable() {
        // combineLatest emits only once both fields have emitted, then on every edit, ANDing the
        // two flags. RxTextView.textChanges emits the current text on subscribe, so an empty form
        // yields false at once. Only length is tested: a password of three spaces passes, while
        // email "a" with an empty password gives true && false = false.
        return Observable.combineLatest(RxTextView.textChanges(binding.etEmail).map(new Func1<CharSequence, Boolean>() {
            @Override
            public Boolean call(CharSequence charSequence) {
                return !TextUtils.isEmpty(charSequence);
            }
        }), RxTextView.textChanges(binding.etPassword).map(new Func1<CharSequence, Boolean>() {
            @Override
            public Boolean call(CharSequence charSequence) {
                return !TextUtils.isEmpty(charSequence);
            }
        }), new Func2<Boolean, Boolean, Boolean>() {
            @Override
            public Boolean call(Boolean emailValid, Boolean passwordValid) {
                return emailValid && passwordValid;
            }
        });
    }

    /**
     * Subscribe the button disable/enable
     */
    private Observer<Boolean> createButtonEnabledSubscriber() {
        // Forwards each validity value to the view model. The empty onError lets an error end the
        // stream with no message, leaving the last enabled state in place.
        return new Observer<Boolean>() {
            @Override
            public void onNext(Boolean formValid) {
                viewModel.setButtonEnabled(formValid);
            }

            @Override
            public void onCompleted() {}

            @Override
            public void onError(Throwable e) {}
        };
    }

    /**
     * Subscriptions for form validation.
     */
    private void bindFormValidation() {
        // The subscription starts at once and can call viewModel during subscribe, so viewModel
        // must already be set by then.
        Subscription subscription = createFormValidObservable()
                .subscribe(createButtonEnabledSubscriber());
        subscriptions.add(subscription);
    }

    /**
     * Navigate to home with clearing the activity stack
     */
    private void navigateToHome() {
        Intent intent = new Intent(this, HomeActivity.class);
        // CLEAR_TOP removes activities above an existing HomeActivity in the task; finish() then
        // drops this screen in every case, so back does not return to it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void initViews() {

        ((KindoLiveApp) getApplication()).getAppComponent().inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_signin);
        setBinding(binding);
        subscriptions = new CompositeSubscription();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        setHomeIcon(R.drawable.ic_arrow_back);
        setupToolbar(binding.toolbar.toolbar, R.string.sign_in_toolbar_title);

        // Only the sign_up string inside textNoAccount becomes a link, and tapping it closes this
        // screen.
        makeClickable(binding.textNoAccount, getString(R.string.sign_up));

        // Needs binding, subscriptions and viewModel already set, since the first validity value
        // can arrive during subscribe.
        bindFormValidation();

        // setup all the listeners
        setupListeners();
    }

    /**
     * Only auth failures open a dialog. For other errors the presenter's hideProgress call only
     * restores the button.
     */
    @Override
    public void onSignInError(NetworkError error) {

        // Show error dialog when the credentials are rejected.
        if (error.isAuthFailure()) {
            // The message is fixed rather than taken from the error, and the dialog's single
            // button only dismisses it.
            showColoredDialog(
                    null,
                    "Your email or password is not match",
                    -1,
                    -1,
                    getString(R.string.dialog_cancel),
                    null,
                    new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dismissDialog();
                        }
                    },
                    null
            );
        }
    }

    /**
     * Stores the token under "auth_token", the same key the sign-up screen writes, then leaves;
     * the progress bar is not reset because the activity finishes.
     */
    @Override
    public void onSignInSuccess(SignInResponse response) {

        // Store the auth token in the shared preferences.
        preferenceStore.putString("auth_token",response.token);

        // Navigate to home screen.
        navigateToHome();

    }

    @Override
    protected void initListeners() {

        // Set on the binding so layout expressions read the same instance that the validation
        // observer updates.
        viewModel = new SignInViewModel();
        binding.setViewModel(viewModel);
    }

    @Override
    protected void loadData() {

        // The activity passes itself as the SignInView, so every presenter callback lands in this
        // class.
        presenter = new SignInPresenter(this,viewModel,networkMonitor,authService);
        // Exposes the presenter to the layout's binding variable.
        binding.setPresenter(presenter);
    }

    @Override
    public void showForgotPassword() {

        // Show a snack bar with temp message.
        showSnackbar(binding.getRoot(), getString(R.string.forgot_password), null);
    }

    /**
     * The presenter calls this when offline or on request failure, to undo the hiding done in
     * onClick.
     */
    @Override
    public void hideProgress() {
        // On error or failure, restore the visibility of the buttons
        binding.btnSignIn.setVisibility(View.VISIBLE);
        // Reverses the two visibility changes onClick makes, so the user can try again.
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {

        // Only delegates, so a back press behaves exactly as in the superclass.
        super.onBackPressed();

    }

    @Override
    public void onClick(View v) {

        // Only the sign-in button is registered with this listener, in setupListeners.
        switch (v.getId()) {

            case R.id.btn_sign_in :

                // Hide the sign in button and show the progress bar
                binding.btnSignIn.setVisibility(View.GONE);
                // With the button hidden, a second tap cannot send another request until
                // hideProgress shows it again.
                binding.progressBar.setVisibility(View.VISIBLE);

                // Get the request object with the request parameters
                SignInRequest request = new SignInRequest();
                // The values are read straight from the EditTexts at click time.
                request.email = binding.etEmail.getText().toString();
                request.password = binding.etPassword.getText().toString();

                presenter.signIn(request);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clears the presenter's request subscriptions; this needs loadData to have created the
        // presenter.
        presenter.unsubscribe();

        // clear() unsubscribes the form-validation subscription and leaves the set reusable.
        if (!subscriptions.isUnsubscribed()) {
            subscriptions.clear();
        }
    }

    /**
     * Reached from the presenter's offline path right after hideProgress, so the button is already
     * back when the snack bar shows.
     */
    @Override
    public void showNoInternetError() {

        // Show a snack bar if there is no internet.
        showSnackbar(binding.getRoot(), getString(R.string.kindo_no_internet_error), null);
    }
}
