/*
 * Runs the sign-up screen. It injects dependencies, binds the layout, enables the sign-up button
 * only while name, email and password all hold text, and tracks the category chosen in a spinner.
 * On click it splits the name into first and last parts, builds a SignUpRequest and hands it to
 * SignUpPresenter. The presenter's SignUpView callbacks either restore the button and show the
 * server message, or store the token and name and move to HomeActivity. Form-validation
 * subscriptions live here and request subscriptions in the presenter, and onDestroy clears both.
 */
package live.kindo.app.sections.signup;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jakewharton.rxbinding.widget.RxTextView;

import javax.inject.Inject;

import live.kindo.app.KindoLiveApp;
import live.kindo.app.R;
import live.kindo.app.databinding.ActivitySignUpBinding;
import live.kindo.app.base.BaseActivity;
import live.kindo.app.network.NetworkCalls;
import live.kindo.app.network.NetworkError;
import live.kindo.app.sections.home.HomeActivity;
import live.kindo.app.sections.signin.SignInActivity;
import live.kindo.app.storage.ConnectivityChecker;
import live.kindo.app.storage.Prefs;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.functions.Func1;
import rx.functions.Func3;
import rx.subscriptions.CompositeSubscription;

public class SignUpActivity extends BaseActivity implements View.OnClickListener, SignUpView {

    /**
     * Set in initViews; every view access in this class goes through it.
     */
    ActivitySignUpBinding binding;

    @Inject
    NetworkCalls authService;

    @Inject
    Prefs preferenceStore;

    /**
     * Created in loadData; onClick and onDestroy both need it.
     */
    SignUpPresenter presenter;

    /**
     * Set to "Popular" in setupListeners, then to whatever item the spinner last reported; sent as
     * the request's category.
     */
    String category;

    @Inject
    ConnectivityChecker networkMonitor;
    /**
     * Holds only the form-validation subscription.
     */
    private CompositeSubscription subscriptions;

    /**
     * Support function to subscribe the changes of necessary fields ( For checks)
     */
    private void subscribeFormValidation() {

        // Get the subscription for the validatio checks.
        Subscription subscription = createFormValidObservable()
                .subscribe(createButtonEnabledSubscriber());

        // Store the subscription.
        subscriptions.add(subscription);
    }

    /**
     *  Create observable of form validation
     */
    private Observable<Boolean> createFormValidObservable() {
        // combineLatest waits until all three fields have emitted, which textChanges does on
        // subscribe, then ANDs the three flags on every edit. Only emptiness is tested: name
        // "Ada", email "x" and an empty password give false, while a name of one space passes.
        return Observable.combineLatest(RxTextView.textChanges(binding.etName).map(new Func1<CharSequence, Boolean>() {
            @Override
            public Boolean call(CharSequence charSequence) {
                return !TextUtils.isEmpty(charSequence);
            }
        }), RxTextView.textChanges(binding.etEmail).map(new Func1<CharSequence, Boolean>() {
            @Override
            public Boolean call(CharSequence charSequence) {
                return !TextUtils.isEmpty(charSequence);
            }
        }), RxTextView.textChanges(binding.etPassword).map(new Func1<CharSequence, Boolean>() {
            @Override
            public Boolean call(CharSequence charSequence) {
                return !TextUtils.isEmpty(charSequence);
            }
        }), new Func3<Boolean, Boolean, Boolean, Boolean>() {
            @Override
            public Boolean call(Boolean nameValid, Boolean emailValid, Boolean passwordValid) {
                return nameValid && emailValid && passwordValid;
            }
        });
    }

    /**
     * Subscribe the button disable/enable
     */
    private Observer<Boolean> createButtonEnabledSubscriber() {
        // Sets the button directly, unlike the sign-in screen, which goes through its view model.
        // An error ends the stream silently and leaves the last state in place.
        return new Observer<Boolean>() {
            @Override
            public void onNext(Boolean formValid) {

                binding.btnSignUp.setEnabled(formValid);
            }

            @Override
            public void onCompleted() {}

            @Override
            public void onError(Throwable e) {}
        };
    }

    private void setupListeners() {

        // Set the click listener for sign up button.
        binding.btnSignUp.setOnClickListener(this);

        // This value is sent if the spinner never reports a selection.
        category = "Popular";
        binding.spinnerCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Stores the selected item's string form, which becomes the request's category.
                category = adapterView.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {}
        });
    }


    /**
     * Support function to navigate to home screen by clearing the activity stack.
     */
    private void navigateToHome() {

        Intent intent = new Intent(this, HomeActivity.class);
        // CLEAR_TOP removes activities above an existing HomeActivity; finish() then removes this
        // screen either way.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

        finish();
    }

    /**
     * Must run before loadData, which passes the injected services to the presenter.
     */
    @Override
    protected void initViews() {

        ((KindoLiveApp) getApplicationContext()).getAppComponent().inject(this);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_up);
        setBinding(binding);
        subscriptions = new CompositeSubscription();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        setHomeIcon(R.drawable.ic_arrow_back);
        setupToolbar(binding.toolbar.toolbar, R.string.sign_up);

        // Setup all the listeners
        setupListeners();

        // Subscribe the form validation changes.
        subscribeFormValidation();
    }

    @Override
    public void onSignUpError(NetworkError error) {

        // Unlike sign-in, every failure shows a dialog, using the message carried by the error.
        showColoredDialog(
                null,
                error.getErrorMessage(),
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

    @Override
    public void onSignUpSuccess(SignUpResponse response) {

        // Save the token and user name in preferences
        preferenceStore.putString("auth_token",response.token);
        // The name is read from the field when the response arrives, whole and unsplit, and stored
        // as "user_name"; "auth_token" is the same key that sign-in writes.
        preferenceStore.putString("user_name",binding.etName.getText().toString());

        // Navigate to home screen.
        navigateToHome();
    }

    /**
     * Empty because this screen has no view model to create.
     */
    @Override
    protected void initListeners() {

    }

    @Override
    protected void loadData() {

        // The activity passes itself as the SignUpView, so presenter callbacks land in this class.
        presenter = new SignUpPresenter(this,authService,networkMonitor);
        binding.setPresenter(presenter);
    }

    @Override
    public void openSignIn() {

        // Opens sign-in on top of this screen without finishing it; sign-in's sign-up link calls
        // finish(), which returns here.
        Intent intent = new Intent(this,SignInActivity.class);
        startActivity(intent);
    }

    /**
     * The presenter calls this when offline or on request failure, to undo the hiding done in
     * onClick.
     */
    @Override
    public void hideProgress() {

        // For sign up error or failure, show the sign up button again.
        binding.btnSignUp.setVisibility(View.VISIBLE);
        // Reverses the two visibility changes from onClick so the user can retry.
        binding.progressBar.setVisibility(View.GONE);

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_sign_up:

                // Before making the request, hide the button
                binding.btnSignUp.setVisibility(View.GONE);
                // With the button hidden, no second request can start until hideProgress shows it
                // again.
                binding.progressBar.setVisibility(View.VISIBLE);

                // Let us prepare the request object
                SignUpRequest signUpRequest = new SignUpRequest();
                signUpRequest.email = binding.etEmail.getText().toString();
                signUpRequest.password = binding.etPassword.getText().toString();

                String name = binding.etName.getText().toString();
                // Splits on single spaces and drops trailing empty pieces, so a name made only of
                // spaces gives an empty array.
                String[] names = name.split(" ");

                // For "Ada King Lovelace" the pieces are ["Ada", "King", "Lovelace"] and firstName
                // is "Ada"; for a name of only spaces the array is empty and firstName is "".
                String firstName = names.length > 0 ? names[0] : "";
                String lastName;

                if (names.length > 1) {
                    // Takes everything after the first space and keeps inner spaces: "Ada King
                    // Lovelace" gives "King Lovelace" and "Ada  King" gives " King". A leading
                    // space, as in " Ada", makes firstName "" and lastName "Ada".
                    lastName = name.substring(name.indexOf(" ")+1);
                } else {
                    // A one-word name gets a single space as its last name, not an empty string.
                    lastName = " ";
                }

                signUpRequest.firstName = firstName;
                signUpRequest.lastName = lastName;
                signUpRequest.category = category;

                // Make the call
                presenter.signUp(signUpRequest);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the validation subscription first, then the presenter's requests, and only then
        // calls super.onDestroy.
        if (!subscriptions.isUnsubscribed()) {
            subscriptions.clear();
        }
        // Needs loadData to have set the presenter.
        presenter.unsubscribe();
        super.onDestroy();

    }

    /**
     * Reached from the presenter's offline path right after hideProgress.
     */
    @Override
    public void showNoInternetError() {
        // Show a snack bar if there is no internet.
        showSnackbar(binding.getRoot(), getString(R.string.kindo_no_internet_error), null);
    }
}
