/*
 * Lets the user pick the profile gender from three options: male, female, or a "secret" choice
 * sent as the empty string. The profile parcel from the intent sets the first check mark. Each tap
 * on an option moves the check mark and records the choice in the gender field. On save, a JSON
 * object holding only a "gender" property goes to an EditProfilePresenter. A successful update
 * reaches showProfile, which returns the new profile as the activity result and finishes, while
 * the error and no-internet callbacks put the save button back and show a snackbar.
 */
package live.kindo.app.sections.profile.edit.gender;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.google.gson.JsonObject;

import javax.inject.Inject;

import live.kindo.app.KindoLiveApp;
import live.kindo.app.R;
import live.kindo.app.base.BaseActivity;
import live.kindo.app.databinding.ActivityEditGenderBinding;
import live.kindo.app.network.NetworkCalls;
import live.kindo.app.network.NetworkError;
import live.kindo.app.sections.profile.common.BalanceResponse;
import live.kindo.app.sections.profile.edit.EditProfileActivity;
import live.kindo.app.sections.profile.edit.EditProfilePresenter;
import live.kindo.app.sections.profile.edit.EditProfileView;
import live.kindo.app.storage.ConnectivityChecker;

public class EditGenderActivity extends BaseActivity implements View.OnClickListener, EditProfileView {

    /**
     * Set in initViews; every other method reaches the views through it and assumes it is already
     * assigned.
     */
    ActivityEditGenderBinding binding;


    /**
     * This field and networkChecker are filled by the app component's inject call in initViews,
     * then handed to the presenter in loadData.
     */
    @Inject
    NetworkCalls apiService;

    @Inject
    ConnectivityChecker networkChecker;
    EditProfilePresenter presenter;
    BalanceResponse profile;
    /**
     * The value sent on save. Only the option taps in onClick set it, never the loaded profile, so
     * it stays null until an option is tapped.
     */
    String gender;


    @Override
    protected void initViews() {

        ((KindoLiveApp) getApplicationContext()).getAppComponent().inject(this);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_gender);
        setBinding(binding);
    }

    @Override
    protected void initData(Bundle savedBundle) {

        setHomeIcon(R.drawable.ic_arrow_back);
        setupToolbar(binding.toolbar.toolbar, R.string.profile_gender);

        binding.tvMale.setOnClickListener(this);
        binding.tvFemale.setOnClickListener(this);
        binding.tvSecret.setOnClickListener(this);
        binding.btnSave.setOnClickListener(this);

        loadProfile();
    }

    @Override
    protected void initListeners() {

    }

    private void loadProfile() {

        profile = getIntent().getParcelableExtra("EditProfileActivity.profile");
        // Only the check marks show the stored gender. A null or empty gender shows the secret
        // mark.
        applyGender(profile.gender);
    }

    @Override
    protected void loadData() {

        // The presenter gets this activity as its view, so its results come back through
        // showProfile, showErrorMessage or showNoInternet; the layout also gets it as its
        // presenter.
        presenter = new EditProfilePresenter(this, apiService, networkChecker);
        binding.setPresenter(presenter);
    }

    @Override
    public void openImagePicker() {


    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            // Each option updates both the check marks and the value to send with the same string,
            // so the mark on screen matches what save will send.
            case R.id.tv_male:
                applyGender("male");
                gender = "male";
                break;

            case R.id.tv_female:
                applyGender("female");
                gender = "female";
                break;

            case R.id.tv_secret:
                // Secret is the empty string, which applyGender also maps to the secret mark.
                applyGender("");
                gender = "";
                break;

            case R.id.btn_save:

                // Hides the button behind the spinner so it cannot be tapped again while the
                // request runs; resetSaveState undoes this in the result callbacks.
                binding.btnSave.setVisibility(View.GONE);
                binding.progressBar.setVisibility(View.VISIBLE);

                JsonObject jsonObject = new JsonObject();
                // Sends only the gender. If no option was tapped since the screen opened, the
                // value passed here is still null.
                jsonObject.addProperty("gender", gender);

                presenter.updateProfile(jsonObject);

                break;
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showProfile(BalanceResponse profile) {

        this.profile = profile;

        resetSaveState();
        Intent intent = new Intent(EditGenderActivity.this, EditProfileActivity.class);
        // Uses the same extra key that loadProfile reads, so the caller gets the updated profile
        // back under the key it passed it in with.
        intent.putExtra("EditProfileActivity.profile", profile);

        this.setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {

        // presenter is only created in loadData, so this call assumes loadData has run before the
        // activity is destroyed.
        presenter.dispose();
        super.onDestroy();
    }

    @Override
    public void showNoInternet() {

        resetSaveState();
        this.showSnackbar(binding.getRoot(), this.getString(R.string.kindo_no_internet_error), null);
    }

    @Override
    public void onError(NetworkError error) {

    }

    @Override
    public void showErrorMessage(String message) {

        resetSaveState();
        this.showSnackbar(binding.getRoot(), message, null);
    }

    @Override
    public void onAvatarUploaded() {

    }

    // Shows the check mark of the given gender; an empty or missing gender selects "secret".
    private void applyGender(String gender) {

        // Null and empty both go to the else branch, so the secret choice needs no stored value of
        // its own.
        if (gender != null && !gender.equals("")) {

            // Any other non-empty value, such as "other", matches neither branch and leaves the
            // check marks as they were.
            if (gender.equals("male")) {
                binding.imgCheckMale.setVisibility(View.VISIBLE);
                binding.imgCheckFemale.setVisibility(View.GONE);
                binding.imgCheckSecret.setVisibility(View.GONE);

            } else if (gender.equals("female")) {
                binding.imgCheckMale.setVisibility(View.GONE);
                binding.imgCheckFemale.setVisibility(View.VISIBLE);
                binding.imgCheckSecret.setVisibility(View.GONE);
            }


        } else {

            binding.imgCheckMale.setVisibility(View.GONE);
            binding.imgCheckFemale.setVisibility(View.GONE);
            binding.imgCheckSecret.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Restores the idle state that onClick left on save: the button is shown and the progress bar
     * hidden.
     */
    public void resetSaveState() {
        binding.btnSave.setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.GONE);
    }


}
