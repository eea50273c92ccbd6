/*
 * Lets the user edit their name in one text field, which starts with the profile's full name. On
 * save, the text is split into a first and last name and both are sent through an
 * EditProfilePresenter. A successful update reaches showProfile, which stores the returned full
 * name under "user_name" in the preference store, returns the profile as the activity result and
 * finishes. The error and no-internet callbacks put the save button back and show a snackbar.
 */
package live.kindo.app.sections.profile.edit.name;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.google.gson.JsonObject;

import javax.inject.Inject;

import live.kindo.app.KindoLiveApp;
import live.kindo.app.R;
import live.kindo.app.base.BaseActivity;
import live.kindo.app.databinding.ActivityEditNameBinding;
import live.kindo.app.network.NetworkCalls;
import live.kindo.app.network.NetworkError;
import live.kindo.app.sections.profile.common.BalanceResponse;
import live.kindo.app.sections.profile.edit.EditProfileActivity;
import live.kindo.app.sections.profile.edit.EditProfilePresenter;
import live.kindo.app.sections.profile.edit.EditProfileView;
import live.kindo.app.storage.ConnectivityChecker;
import live.kindo.app.storage.Prefs;

public class EditNameActivity extends BaseActivity implements View.OnClickListener, EditProfileView {

    /**
     * Set in initViews; every other method reaches the views through it and assumes it is already
     * assigned.
     */
    ActivityEditNameBinding binding;

    @Inject
    NetworkCalls apiService;

    @Inject
    Prefs preferenceStore;

    @Inject
    ConnectivityChecker networkChecker;
    EditProfilePresenter presenter;
    BalanceResponse profile;



    @Override
    protected void initViews() {

        ((KindoLiveApp) getApplicationContext()).getAppComponent().inject(this);

        // Inflates the layout and makes it the content; initData and loadProfile read views
        // through this binding afterwards.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_name);
        setBinding(binding);
    }

    @Override
    protected void initData(Bundle savedBundle) {

        setHomeIcon(R.drawable.ic_arrow_back);
        setupToolbar(binding.toolbar.toolbar, R.string.profile_name);

        binding.btnSave.setOnClickListener(this);

        loadProfile();
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void showErrorMessage(String message) {

        resetSaveState();
        this.showSnackbar(binding.getRoot(), message, null);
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

            case R.id.btn_save:

                // Hides the button behind the spinner so it cannot be tapped again while the
                // request runs; resetSaveState undoes this in the result callbacks.
                binding.btnSave.setVisibility(View.GONE);
                binding.progressBar.setVisibility(View.VISIBLE);

                JsonObject jsonObject = new JsonObject();

                // The first word is the first name, everything after the first space the last name.
                String fullName = binding.etName.getText().toString();
                // Example: "Ana Maria Lopez" splits into three parts. firstName is "Ana", and
                // lastName is "Maria Lopez", cut from the text after the first space rather than
                // rebuilt from the parts, so any inner spacing is kept.
                String[] names = fullName.split(" ");
                String firstName = names[0];
                // A single word such as "Ana", or empty text, leaves one part, so lastName is a
                // single space. A leading space, as in " Ana", makes names[0] empty, so firstName
                // is "" and lastName is "Ana".
                String lastName = names.length > 1 ? fullName.substring(fullName.indexOf(" ") + 1) : " ";

                jsonObject.addProperty("firstName", firstName);
                jsonObject.addProperty("lastName", lastName);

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
        // The stored name comes from the returned profile rather than the typed text, and it is
        // written before the screen finishes.
        preferenceStore.putString("user_name", profile.fullName());

        resetSaveState();
        Intent intent = new Intent(EditNameActivity.this, EditProfileActivity.class);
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

    private void loadProfile() {

        // The profile is used on the next line without a check, so the starting intent must carry
        // it under this key.
        profile = getIntent().getParcelableExtra("EditProfileActivity.profile");
        binding.etName.setText(profile.fullName());
        // Moves the cursor after the last character so editing starts at the end of the name.
        binding.etName.setSelection(binding.etName.getText().length());
    }

    @Override
    public void onAvatarUploaded() {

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
