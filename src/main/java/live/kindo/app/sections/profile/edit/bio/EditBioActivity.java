/*
 * Lets the user edit the profile bio. The profile parcel from the intent fills the text field. On
 * save, a JSON object holding only a "bio" property goes to an EditProfilePresenter, which answers
 * through the EditProfileView callbacks. When an update succeeds, showProfile returns the new
 * profile to the caller as the activity result and closes the screen. The error and no-internet
 * callbacks put the save button back and show a snackbar, and the save button and progress bar
 * always swap together so only one of them shows.
 */
package live.kindo.app.sections.profile.edit.bio;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.google.gson.JsonObject;

import javax.inject.Inject;

import live.kindo.app.KindoLiveApp;
import live.kindo.app.R;
import live.kindo.app.base.BaseActivity;
import live.kindo.app.databinding.EditBioBinding;
import live.kindo.app.network.NetworkCalls;
import live.kindo.app.network.NetworkError;
import live.kindo.app.sections.profile.common.BalanceResponse;
import live.kindo.app.sections.profile.edit.EditProfileActivity;
import live.kindo.app.sections.profile.edit.EditProfilePresenter;
import live.kindo.app.sections.profile.edit.EditProfileView;
import live.kindo.app.storage.ConnectivityChecker;

public class EditBioActivity extends BaseActivity implements View.OnClickListener, EditProfileView {


    /**
     * Set in initViews; every other method reaches the views through it and assumes it is already
     * assigned.
     */
    EditBioBinding binding;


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

    @Override
    protected void initViews() {
        ((KindoLiveApp) getApplicationContext()).getAppComponent().inject(this);

        // Inflates the layout, makes it the activity's content and returns the binding; setBinding
        // then passes the binding to the base activity.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_bio);
        setBinding(binding);
    }

    @Override
    protected void initData(Bundle savedBundle) {

        setHomeIcon(R.drawable.ic_arrow_back);
        setupToolbar(binding.toolbar.toolbar, R.string.profile_bio);

        binding.saveButton.setOnClickListener(this);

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
        // showProfile, showErrorMessage or showNoInternet. The layout also gets it as its edit
        // listener.
        presenter = new EditProfilePresenter(this, apiService, networkChecker);
        binding.setEditListener(presenter);
    }

    @Override
    public void openImagePicker() {


    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.btn_save:

                // Hides the button behind the spinner so it cannot be tapped again while the
                // request runs. showProfile, showErrorMessage and showNoInternet undo this through
                // resetSaveState.
                binding.saveButton.setVisibility(View.GONE);
                binding.progressBar.setVisibility(View.VISIBLE);

                JsonObject jsonObject = new JsonObject();
                // The text is sent exactly as typed, including an empty bio, and no other profile
                // field is sent.
                jsonObject.addProperty("bio", binding.bioInput.getText().toString());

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
        Intent intent = new Intent(EditBioActivity.this, EditProfileActivity.class);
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
        binding.bioInput.setText(profile.bio);
        // Moves the cursor after the last character so typing continues the existing bio.
        binding.bioInput.setSelection(binding.bioInput.getText().length());
    }

    @Override
    public void onAvatarUploaded() {

    }

    /**
     * Restores the idle state that onClick left on save: the button is shown and the progress bar
     * hidden.
     */
    public void resetSaveState() {
        binding.saveButton.setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.GONE);


    }
}
