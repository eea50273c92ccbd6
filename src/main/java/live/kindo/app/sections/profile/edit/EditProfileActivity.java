/*
 * Screen for editing the signed-in user's profile: a list of name, gender, id and bio rows, plus
 * an avatar picker and upload button. The profile comes either from the launching intent or from
 * EditProfilePresenter.loadProfile, and both paths end in showProfile, which fills the rows and
 * caches the avatar URL. Tapping an editable row starts a sub-screen with request code 0 and the
 * current profile. The changed profile returns under the same extra key. A picked image comes back
 * under request code 1, its file path is stored in imagePath, and the upload button sends that
 * file through the presenter. The presenter then reports success or failure through the
 * EditProfileView callbacks.
 */
package live.kindo.app.sections.profile.edit;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import live.kindo.app.KindoLiveApp;
import live.kindo.app.R;
import live.kindo.app.base.BaseActivity;
import live.kindo.app.databinding.ActivityEditProfileBinding;
import live.kindo.app.network.NetworkCalls;
import live.kindo.app.network.NetworkError;
import live.kindo.app.sections.profile.ProfileViewModel;
import live.kindo.app.sections.profile.UserProfile;
import live.kindo.app.sections.profile.common.BalanceResponse;
import live.kindo.app.sections.profile.edit.bio.EditBioActivity;
import live.kindo.app.sections.profile.edit.gender.EditGenderActivity;
import live.kindo.app.sections.profile.edit.name.EditNameActivity;
import live.kindo.app.storage.AppUtils;
import live.kindo.app.storage.ConnectivityChecker;
import live.kindo.app.storage.Prefs;
import live.kindo.app.storage.StringUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

public class EditProfileActivity extends BaseActivity implements
        View.OnClickListener,
        EditProfileMenuAdapter.OnMenuItemClickListener,
        EditProfileView {

    @Inject
    NetworkCalls apiService;

    @Inject
    Prefs prefsManager;

    @Inject
    ConnectivityChecker networkChecker;

    @Inject
    @Named("retrofitEmptyUrl")
    Retrofit.Builder retrofitBuilder;

    ActivityEditProfileBinding binding;

    EditProfilePresenter presenter;

    ProfileViewModel profileViewModel;

    List<EditProfileMenu> menuItems;
    EditProfileMenuAdapter adapter;
    /**
     * The profile currently shown, replaced on each showProfile and handed to every sub-screen so
     * it opens with current values.
     */
    BalanceResponse balance;
    Uri imageUri;

    /**
     * Filled from the MediaStore query in onActivityResult and read by onClick when the upload
     * starts.
     */
    public String imagePath;

    /**
     * Checked on every onResume and requested with code 1, which onRequestPermissionsResult
     * matches.
     */
    private String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected void initViews() {
        ((KindoLiveApp) getApplicationContext()).getAppComponent().inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_profile);
        setBinding(binding);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setHomeIcon(R.drawable.ic_arrow_back);
        setupToolbar(binding.toolbar.toolbar, R.string.profile_edit_profile);
        loadProfileFromIntent();
        setupClickListeners();
    }

    private void loadProfileFromIntent() {
        Intent intent = getIntent();
        // The same key is used when sending the profile to sub-screens and when reading their
        // result, so all three places must agree.
        balance = intent.getParcelableExtra("EditProfileActivity.profile");
        // With a null profile this builds an empty row list and adapter, and showProfile builds
        // the rows once data arrives.
        buildMenu(balance);
        if (balance == null) {
            presenter.loadProfile();
        } else {
            showProfile(balance);
        }
    }

    private void buildMenu(BalanceResponse balance) {
        menuItems = new ArrayList<>();
        if (balance != null) {
            // Row order is fixed: showProfile updates rows 0 to 3 as name, gender, id and bio, so
            // adding or reordering rows here must change those indexes too.
            menuItems.add(new EditProfileMenu(
                    getResources().getString(R.string.profile_name),
                    balance.firstName + " " + balance.lastName,
                    "",
                    new Intent(this, EditNameActivity.class),
                    true)
            );
            menuItems.add(new EditProfileMenu(
                    getResources().getString(R.string.profile_gender),
                    balance.genderLabel(),
                    "",
                    new Intent(this, EditGenderActivity.class),
                    true)
            );
            // The id row has no intent, so onMenuItemClick ignores taps on it, and no arrow is
            // shown.
            menuItems.add(new EditProfileMenu(
                    getResources().getString(R.string.profile_kindo_id),
                    balance.id,
                    "",
                    null,
                    false)
            );
            menuItems.add(new EditProfileMenu(
                    getResources().getString(R.string.profile_bio),
                    balance.bio,
                    getResources().getString(R.string.profile_edit_bio),
                    new Intent(this, EditBioActivity.class),
                    true)
            );
        }
        adapter = new EditProfileMenuAdapter(this, menuItems);
        binding.rvMenu.setHasFixedSize(true);
        binding.rvMenu.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
        binding.rvMenu.setAdapter(adapter);
        binding.nestedScrollView.smoothScrollTo(0, binding.layoutChangePhoto.getTop());
    }

    @Override
    protected void initListeners() {
        // Starts with a placeholder profile carrying only the default location name, so the
        // binding has a model before any data loads.
        UserProfile data = new UserProfile();
        data.locationName = getResources().getString(R.string.profile_default_location_name);
        profileViewModel = new ProfileViewModel(getApplicationContext(), data);
        binding.setProfile(profileViewModel);
    }

    @Override
    protected void loadData() {
        presenter = new EditProfilePresenter(this, apiService, networkChecker, retrofitBuilder);
        binding.setPresenter(presenter);
    }

    @Override
    public void openImagePicker() {
        // Request code 1 marks the picker result in onActivityResult.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(Intent.createChooser(intent, getResources().getString(R.string.profile_select_picture)), 1);
    }

    private void setupClickListeners() {
        binding.btnUpload.setOnClickListener(this);
    }

    @Override
    public void onAvatarUploaded() {
        binding.progressBar.setVisibility(View.GONE);
        binding.imgAddPhoto.setVisibility(View.GONE);
        presenter.loadProfile();
        showColoredDialog(null, getResources().getString(R.string.profile_avatar_updated), -1, -1,
                getString(R.string.dialog_ok), null, new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dismissDialog();
                    }
                }, null
        );
    }


    @Override
    public void showNoInternet() {
        showSnackbar(binding.getRoot(), getString(R.string.kindo_no_internet_error), null);
    }

    @Override
    public void onMenuItemClick(View view, EditProfileMenu menuItem) {
        // Only rows with an intent open a sub-screen; the extra is re-put on each tap, so it
        // carries the current balance rather than the one present when the row was built.
        if (menuItem.intent != null) {
            Intent intent = menuItem.intent;
            intent.putExtra("EditProfileActivity.profile", balance);
            // Request code 0 routes the returned profile to showProfile in onActivityResult.
            startActivityForResult(intent, 0);
        }
    }

    @Override
    public void showProfile(BalanceResponse profile) {
        this.balance = profile;
        binding.getProfile().setImgUrl(profile.avatarUrl);
        // The avatar placeholder icon stays visible for a null or empty URL and is hidden once a
        // real avatar exists.
        if (profile.avatarUrl != null && !StringUtils.isEmpty(profile.avatarUrl)) {
            binding.imgAddPhoto.setVisibility(View.GONE);
        } else {
            binding.imgAddPhoto.setVisibility(View.VISIBLE);
        }
        // Without the extra no rows were built, so the first loaded profile builds them.
        if (menuItems.isEmpty()) {
            buildMenu(profile);
        }
        // Row 0 shows fullName() here, while buildMenu joins firstName and lastName itself.
        menuItems.get(0).value = profile.fullName();
        menuItems.get(1).value = profile.genderLabel();
        menuItems.get(2).value = profile.id;
        menuItems.get(3).value = profile.bio;
        adapter.notifyDataSetChanged();
        // Stores the latest avatar URL under "user_pic" each time a profile is shown, including
        // after an upload.
        prefsManager.putString("user_pic", profile.avatarUrl);
    }

    @Override
    public void showErrorMessage(String message) {
        showSnackbar(binding.getRoot(), message, null);
    }

    @Override
    public void hideLoading() {
        binding.progressBar.setVisibility(View.GONE);
        binding.btnUpload.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker result: show the picked image as a preview in place of the current photo, then
        // resolve its file path.
        if (requestCode == 1 && resultCode == RESULT_OK && null != data) {
            imageUri = data.getData();

            try{
                // A failure while showing the preview only raises an error message; the path
                // lookup below still runs.
                binding.imgPickedPhoto.setVisibility(View.VISIBLE);
                binding.imgPickedPhoto.setImageURI(imageUri);
                binding.imgPhoto.setVisibility(View.GONE);
                binding.imgAddPhoto.setVisibility(View.GONE);
                binding.btnUpload.setVisibility(View.VISIBLE);
            } catch (Exception e){
                e.printStackTrace();
            showErrorMessage(getResources().getString(R.string.profile_failed_load_image));
            }
            try{
                // The MediaStore DATA column gives the file path that onClick turns into a File.
                // If the cursor has no row or no such column, a toast is shown and the upload
                // button is hidden again, as there is no file to upload.
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Uri uri = data.getData();

                Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
                assert cursor != null;
                try {
                    cursor.moveToFirst();

                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    imagePath = cursor.getString(columnIndex);
                } finally {
                    cursor.close();
                }
            }catch (Exception e){
                binding.btnUpload.setVisibility(View.GONE);
                Toast.makeText(this, getResources().getString(R.string.kindo_general_error), Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == 0 && resultCode == RESULT_OK && null != data) {
            BalanceResponse newProfile = data.getParcelableExtra("EditProfileActivity.profile");
            showProfile(newProfile);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_upload:
                // Swapped back by hideLoading or onError if the upload cannot go ahead.
                binding.btnUpload.setVisibility(View.GONE);
                binding.progressBar.setVisibility(View.VISIBLE);

                // Relies on imagePath having been set by a successful picker result.
                File file = new File(imagePath);
                // The same request body is passed on as a multipart part named "file" and as a raw
                // body; the presenter decides which one is sent.
                RequestBody requestFile = RequestBody.create(MediaType.parse("*/*"), file);
                MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

                presenter.requestUploadUrlAndUpload(part, requestFile);
                break;
            default:
                break;
        }
    }


    @Override
    public void onError(NetworkError error) {
        // Restores the upload button so the user can retry after any failure from the presenter.
        binding.progressBar.setVisibility(View.GONE);
        binding.btnUpload.setVisibility(View.VISIBLE);
        showColoredDialog(null, error.getStatusMessage(), -1, -1,
                getString(R.string.dialog_cancel), null, new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dismissDialog();
                    }
                }, null
        );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribes pending network calls so their callbacks no longer reach this destroyed
        // screen.
        presenter.dispose();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1:

                // Shows one message for each permission the user did not grant.
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        showErrorMessage(getString(R.string.kindo_permission));
                    }
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runtime permission requests exist only from API 23 (M); on older versions the manifest
        // grant is enough.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !AppUtils.hasPermissions(this, permissions)) {
            ActivityCompat.requestPermissions(this, permissions, 1);
        }
    }
}
