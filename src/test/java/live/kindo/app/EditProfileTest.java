/*
 * Robolectric tests for editing your own profile. EditProfile is opened from the full profile's
 * edit menu, with storage permission optionally denied first. Each editor row is started for a
 * result, and the test hands that result back by hand. Photo picks go through a test
 * ContentProvider whose cursor answers a file-path column, while the picture's bytes come from a
 * shadow stream supplier, so the upload reads a real file. The outcome is checked on the
 * BackendServer user object and in Prefs.
 */
package live.kindo.app;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.util.Arrays;

import javax.imageio.ImageIO;

import live.kindo.app.databinding.ActivityEditGenderBinding;
import live.kindo.app.databinding.ActivityEditNameBinding;
import live.kindo.app.databinding.ActivityEditProfileBinding;
import live.kindo.app.databinding.EditBioBinding;
import live.kindo.app.sections.profile.edit.EditProfileActivity;
import live.kindo.app.sections.profile.edit.bio.EditBioActivity;
import live.kindo.app.sections.profile.edit.gender.EditGenderActivity;
import live.kindo.app.sections.profile.edit.name.EditNameActivity;
import live.kindo.app.storage.Prefs;
import live.kindo.server.BackendServer;

import static live.kindo.app.Jobs.binding;
import static live.kindo.app.Jobs.dialogText;
import static live.kindo.app.Jobs.offline;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J22 change my photo, J23-J25 edit my name, gender and bio. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {

    /**
     * EditProfile is expected to request exactly these two permissions, in this order.
     */
    static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** The gallery: answers a picked picture's file path as MediaStore's DATA column; its bytes come as a stream. */
    public static class Gallery extends ContentProvider {
        /**
         * These fields are static because Robolectric creates the provider instance itself. pick
         * sets file before the provider is registered.
         */
        static File file;
        /**
         * Tests can change this column to simulate a gallery that has no file path, and must put
         * it back afterwards.
         */
        static String column = MediaStore.Images.Media.DATA;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Whatever projection is requested, the cursor has one column named by column and one
            // row holding the file's path.
            MatrixCursor cursor = new MatrixCursor(new String[] {column});
            cursor.addRow(new Object[] {file.getPath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI reports image/png whatever its content, so a non-picture file can only be
            // refused by the server.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Opens EditProfile from my full profile's edit menu, with the storage permission denied until then. */
    static EditProfileActivity openEdit(BackendServer.User me, boolean storageDenied) throws Exception {
        // The edit menu item is found before any permission change, and denial is applied only
        // just before the click that opens EditProfile.
        View menu = ProfileTest.openMore(me, me).findViewById(R.id.menu_edit_profile);
        if (storageDenied) {
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(STORAGE);
        }
        menu.performClick();
        return Jobs.open(EditProfileActivity.class, Jobs.nextStarted());
    }

    /** Taps the avatar and picks the file in the gallery. */
    static void pick(EditProfileActivity edit, File file) {
        Gallery.file = file;
        // Registers Gallery under the authority used by the URI below, so content resolver queries
        // for it reach this provider.
        Robolectric.setupContentProvider(Gallery.class, "t7.gallery");
        Uri uri = Uri.parse("content://t7.gallery/images/1");
        // The stream supplier wraps FileNotFoundException because the lambda cannot throw checked
        // exceptions.
        shadowOf(edit.getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(file);
            } catch (FileNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
        Jobs.<ActivityEditProfileBinding>binding(edit).imgAvatar.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(edit).getNextStartedActivityForResult();
        // The avatar picker uses request code 1, and its intent wraps an ACTION_PICK intent in
        // EXTRA_INTENT.
        assertEquals(1, picker.requestCode);
        assertEquals(Intent.ACTION_PICK, picker.intent.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());
        // Hands back RESULT_OK with the content URI as data, just as a gallery app would return a
        // picked image.
        shadowOf(edit).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(uri));
    }

    static File png() throws Exception {
        File file = File.createTempFile("avatar", ".png");
        // A 16 by 16 RGB image is written in real PNG format so it decodes and uploads.
        ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    @Test
    public void changeMyPhotoUploadsItAndShowsIt() throws Exception {
        BackendServer.User me = Jobs.logIn("Ana");
        EditProfileActivity edit = openEdit(me, true);
        // The shadow only records the permission request. The test grants the permissions and
        // calls the callback itself with request code 1.
        assertEquals(Arrays.asList(STORAGE), Arrays.asList(shadowOf(edit).getLastRequestedPermission().requestedPermissions));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        edit.onRequestPermissionsResult(1, STORAGE, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        ActivityEditProfileBinding b = binding(edit);
        pick(edit, png());
        assertEquals(View.VISIBLE, b.btnUpload.getVisibility());
        assertNotNull(b.imgPickedPhoto.getDrawable());
        b.btnUpload.performClick();
        Jobs.waitFor(() -> edit.getString(R.string.profile_avatar_updated).equals(dialogText()));
        // The avatar URL is first awaited on the binding's profile, then checked to lie under the
        // server's /media/avatars/ path and to be stored in Prefs as "user_pic".
        Jobs.waitFor(() -> me.avatarURL.equals(b.getProfile().getImgUrl()));
        assertTrue(me.avatarURL.startsWith(Jobs.server().baseUrl + "/media/avatars/"));
        assertEquals(me.avatarURL, new Prefs(edit).getString("user_pic"));
    }

    /** Taps EditProfile's row and opens the editor it starts for a result. */
    static <T extends Activity> T openRow(EditProfileActivity edit, int row, Class<T> type) throws Exception {
        // Rows are addressed by index: 0 is name, 1 is gender and 3 is bio. Each editor is started
        // with request code 0.
        Jobs.<ActivityEditProfileBinding>binding(edit).rvMenu.getChildAt(row).performClick();
        ShadowActivity.IntentForResult started = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(0, started.requestCode);
        return Jobs.open(type, started.intent);
    }

    /** Waits for the editor to finish and hands its result back to EditProfile. */
    static void saved(EditProfileActivity edit, Activity editor) throws Exception {
        Jobs.waitFor(editor::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        // Passing the editor's own intent matches the original request; the editor's result intent
        // is returned as the data.
        shadowOf(edit).receiveResult(editor.getIntent(), Activity.RESULT_OK, shadowOf(editor).getResultIntent());
    }

    @Test
    public void editMyNameSplitsItAndStoresIt() throws Exception {
        BackendServer.User me = Jobs.logIn("Ana");
        EditProfileActivity edit = openEdit(me, false);
        EditNameActivity editor = openRow(edit, 0, EditNameActivity.class);
        ActivityEditNameBinding b = binding(editor);
        assertEquals("Ana Tester", b.etName.getText().toString());
        b.etName.setText("Ana Maria Lee");
        b.btnSave.performClick();
        saved(edit, editor);
        assertEquals("Ana", me.firstName);
        // The new name is split at its first space: the first word becomes the first name and the
        // rest becomes the last name.
        assertEquals("Maria Lee", me.lastName);
        assertEquals("Ana Maria Lee", new Prefs(edit).getString("user_name"));
        Jobs.waitFor(() -> Jobs.shows(edit, "Ana Maria Lee"));
    }

    @Test
    public void editMyGenderSavesTheTappedOne() throws Exception {
        BackendServer.User me = Jobs.logIn("Ana");
        EditProfileActivity edit = openEdit(me, false);
        EditGenderActivity editor = openRow(edit, 1, EditGenderActivity.class);
        ActivityEditGenderBinding b = binding(editor);
        // A new user's gender is expected to start as the secret option.
        assertEquals(View.VISIBLE, b.imgCheckSecret.getVisibility());
        b.tvFemale.performClick();
        assertEquals(View.VISIBLE, b.imgCheckFemale.getVisibility());
        b.btnSave.performClick();
        saved(edit, editor);
        // The server stores the gender in lower case while the screen shows it capitalised.
        assertEquals("female", me.gender);
        Jobs.waitFor(() -> Jobs.shows(edit, "Female"));
    }

    @Test
    public void editMyBioSavesIt() throws Exception {
        BackendServer.User me = Jobs.logIn("Ana");
        // The bio is set straight on the server object before opening, so the editor must load it
        // from the server.
        me.bio = "Old bio";
        EditProfileActivity edit = openEdit(me, false);
        EditBioActivity editor = openRow(edit, 3, EditBioActivity.class);
        EditBioBinding b = binding(editor);
        assertEquals("Old bio", b.bioInput.getText().toString());
        b.bioInput.setText("Sings at night");
        b.saveButton.performClick();
        saved(edit, editor);
        assertEquals("Sings at night", me.bio);
        Jobs.waitFor(() -> Jobs.shows(edit, "Sings at night"));
    }

    @Test
    public void deniedStorageShowsWhyItIsNeeded() throws Exception {
        EditProfileActivity edit = openEdit(Jobs.logIn("Ana"), true);
        edit.onRequestPermissionsResult(1, STORAGE, new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        Jobs.waitFor(() -> Jobs.shows(edit, edit.getString(R.string.kindo_permission)));
    }

    @Test
    public void failedUploadsBringTheButtonBack() throws Exception {
        BackendServer.User me = Jobs.logIn("Ana");
        EditProfileActivity edit = openEdit(me, false);
        ActivityEditProfileBinding b = binding(edit);
        // The file is named .png but holds text, so the server answers with a dialog starting
        // "HTTP 415" and avatarURL stays empty.
        File text = File.createTempFile("notes", ".png");
        Files.write(text.toPath(), "not a picture".getBytes());
        pick(edit, text);
        b.btnUpload.performClick();
        Jobs.waitFor(() -> dialogText() != null && dialogText().startsWith("HTTP 415"));
        assertEquals(View.VISIBLE, b.btnUpload.getVisibility());
        assertEquals(View.GONE, b.progressBar.getVisibility());
        assertEquals("", me.avatarURL);
        // The old dialog is dismissed so the next check sees only the offline message.
        ShadowDialog.getLatestDialog().dismiss();
        offline();
        b.btnUpload.performClick();
        Jobs.waitFor(() -> Jobs.shows(edit, edit.getString(R.string.kindo_no_internet_error)));
        assertEquals(View.VISIBLE, b.btnUpload.getVisibility());
        assertEquals(View.GONE, b.progressBar.getVisibility());
    }

    @Test
    public void aPickWithoutAFilePathCannotBeUploaded() throws Exception {
        EditProfileActivity edit = openEdit(Jobs.logIn("Ana"), false);
        // With DISPLAY_NAME as the only column, the cursor has no DATA column to read a path from.
        // The finally block restores the static column for later tests.
        Gallery.column = MediaStore.Images.Media.DISPLAY_NAME;
        try {
            pick(edit, png());
        } finally {
            Gallery.column = MediaStore.Images.Media.DATA;
        }
        assertEquals(edit.getString(R.string.kindo_general_error), ShadowToast.getTextOfLatestToast());
        // The app shows the general-error toast, and the upload button never appears.
        assertEquals(View.GONE, Jobs.<ActivityEditProfileBinding>binding(edit).btnUpload.getVisibility());
    }

    @Test
    public void offlineSavesBringTheButtonBack() throws Exception {
        BackendServer.User me = Jobs.logIn("Ana");
        EditProfileActivity edit = openEdit(me, false);
        // Offline is set before the editors open: each one still opens, but every save is refused
        // with the no-internet text.
        offline();
        EditNameActivity name = openRow(edit, 0, EditNameActivity.class);
        ActivityEditNameBinding nb = binding(name);
        nb.btnSave.performClick();
        saveRefused(name, nb.btnSave, nb.progressBar, edit.getString(R.string.kindo_no_internet_error));
        EditGenderActivity gender = openRow(edit, 1, EditGenderActivity.class);
        ActivityEditGenderBinding gb = binding(gender);
        gb.tvMale.performClick();
        gb.btnSave.performClick();
        saveRefused(gender, gb.btnSave, gb.progressBar, edit.getString(R.string.kindo_no_internet_error));
        EditBioActivity bio = openRow(edit, 3, EditBioActivity.class);
        EditBioBinding bb = binding(bio);
        bb.saveButton.performClick();
        saveRefused(bio, bb.saveButton, bb.progressBar, edit.getString(R.string.kindo_no_internet_error));
        // Gender is still empty, which proves the tapped male choice was never saved.
        assertEquals("", me.gender);
    }

    @Test
    public void aRefusedSaveShowsTheServersMessage() throws Exception {
        BackendServer.User me = Jobs.logIn("Ana");
        EditProfileActivity edit = openEdit(me, false);
        EditNameActivity name = openRow(edit, 0, EditNameActivity.class);
        ActivityEditNameBinding b = binding(name);
        b.etName.setText("Cher");
        // Removing this session's token on the server makes the save come back refused with the
        // server's own "Sign in first" message.
        Jobs.server().tokens.remove(ProfileTest.token());
        b.btnSave.performClick();
        saveRefused(name, b.btnSave, b.progressBar, "Sign in first");
        assertEquals("Ana", me.firstName);
    }

    @Test
    public void aOneWordNameGetsABlankLastName() throws Exception {
        BackendServer.User me = Jobs.logIn("Ana");
        EditProfileActivity edit = openEdit(me, false);
        EditNameActivity name = openRow(edit, 0, EditNameActivity.class);
        ActivityEditNameBinding b = binding(name);
        b.etName.setText("Cher");
        b.btnSave.performClick();
        saved(edit, name);
        assertEquals("Cher", me.firstName);
        // A one-word name is stored with a single space as the last name.
        assertEquals(" ", me.lastName);
    }

    @Test
    public void editProfileWithoutTheExtraLoadsMe() throws Exception {
        Jobs.logIn("Ana");
        EditProfileActivity edit = Jobs.open(EditProfileActivity.class);
        // Without the profile extra, EditProfile is expected to load the current user from the
        // server and show the full name and "Secret" as the gender.
        Jobs.waitFor(() -> StartApp.texts(edit).containsAll(Arrays.asList("Ana Tester", "Secret")));
    }

    /** The editor stays open with its message, the save button back and no progress. */
    static void saveRefused(Activity editor, View button, View progress, String message) throws Exception {
        // A refused save must show its message, keep the editor open, restore the save button and
        // hide the progress bar.
        Jobs.waitFor(() -> Jobs.shows(editor, message));
        assertFalse(editor.isFinishing());
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(View.GONE, progress.getVisibility());
    }
}
