/*
 * Gives every screen one shared set of services: a main-thread handler, a single MaterialDialog
 * slot, a single progress dialog, toolbar, status bar, keyboard and fullscreen helpers, and a
 * recursive view teardown. onCreate sets up the handler and fonts and then runs the subclass
 * hooks. onDestroy undoes that work. It closes both dialog slots, drops every pending handler
 * post, and, when a binding was registered, strips drawables from the bound view tree before
 * unbinding it. Each dialog helper replaces the previous dialog of its kind, so a screen never
 * holds two of the same kind at once.
 */
package live.kindo.app.base;

import android.databinding.ViewDataBinding;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;

import live.kindo.app.R;
import live.kindo.app.custom.ui.FontLoader;
import live.kindo.app.custom.ui.FontPaths;
import live.kindo.app.storage.AppUtils;

/**
 * Base for all screens. onCreate loads the typefaces, then calls the subclass hooks in a fixed
 * order: initViews, initListeners, loadData, then initData. The status bar color is applied
 * between loadData and initData.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Created on the main looper in onCreate, so it is null before then. onDestroy removes every
     * callback and message still queued on it, so nothing posted here runs after the screen is
     * destroyed.
     */
    public Handler mainHandler;

    /**
     * Stays null unless a subclass calls setBinding. When it is set, onDestroy walks its root view
     * through unbindDrawables and then unbinds it.
     */
    private ViewDataBinding binding;
    private ProgressDialog progressDialog;

    /**
     * Both typefaces are passed to every dialog built by showColoredDialog. They stay null until
     * loadTypefaces runs in onCreate.
     */
    private Typeface titleTypeface;
    private Typeface contentTypeface;

    /*****************************************************************************
     *                                  Dialogs                                  *
     *****************************************************************************/
    private MaterialDialog dialog;

    /**
     * Shows a centred dialog that neither closes on outside touch nor closes itself when a button
     * is pressed, because autoDismiss is off. A caller-supplied callback must therefore dismiss
     * the dialog itself. The new dialog is stored in the dialog field so dismissDialog and
     * onDestroy can close it.
     */
    protected MaterialDialog showColoredDialog(String title, String content,
                                             @ColorRes int positive,
                                             @ColorRes int negative, String positiveText, String negativeText,
                                             MaterialDialog.SingleButtonCallback positiveCallback,
                                             final MaterialDialog.SingleButtonCallback negativeCallback) {
        // A dialog still showing is closed first, so no window is left unreferenced.
        dismissDialog();

        int positiveColor;
        int negativeColor;

        // -1 means no colour was chosen and selects cyan 800. For example, showDialog passes -1
        // for both buttons, so both come out cyan 800.
        if (-1 != positive) {
            positiveColor = AppUtils.getColorCompat(this, positive);
        } else {
            positiveColor = AppUtils.getColorCompat(this, R.color.md_cyan_800);
        }

        if (-1 != negative) {
            negativeColor = AppUtils.getColorCompat(this, negative);
        } else {
            negativeColor = AppUtils.getColorCompat(this, R.color.md_cyan_800);
        }

        dialog = new MaterialDialog.Builder(this)
                .title(title)
                .titleGravity(GravityEnum.CENTER)
                .titleColor(AppUtils.getColorCompat(this, R.color.md_grey_900))
                .content(content)
                .contentGravity(GravityEnum.CENTER)
                .contentColor(AppUtils.getColorCompat(this, R.color.md_grey_700))
                .positiveColor(positiveColor)
                .negativeColor(negativeColor)
                .positiveText(positiveText)
                .negativeText(negativeText)
                .onPositive(positiveCallback == null ?
                        new MaterialDialog.SingleButtonCallback() {
                            // With autoDismiss off, this empty callback leaves the dialog open
                            // when the positive button is pressed.
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            }
                        } : positiveCallback)
                .onNegative(negativeCallback == null ?
                        new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // The default negative action has to close the dialog explicitly,
                                // since pressing a button alone does not.
                                dialog.dismiss();
                            }
                        } : negativeCallback)
                .autoDismiss(false)
                .canceledOnTouchOutside(false)
                .typeface(titleTypeface, contentTypeface)
                .show();

        return dialog;
    }

    /**
     * Same dialog as showColoredDialog, with both button colours fixed to the cyan 800 default
     * through the -1 values.
     */
    public MaterialDialog showDialog(String title, String content,
                                     String positiveText, String negativeText,
                                     MaterialDialog.SingleButtonCallback positiveCallback,
                                     MaterialDialog.SingleButtonCallback negativeCallback) {
        return showColoredDialog(title, content, -1, -1, positiveText, negativeText,
                positiveCallback, negativeCallback);
    }

    /*****************************************************************************
     *                                Toolbar Setup                              *
     *****************************************************************************/

    private int homeIconResId = -1;
    /**
     * Takes effect only if called before setupToolbar, which reads the value once. While it stays
     * -1, no up arrow is shown.
     */
    public void setHomeIcon(@DrawableRes int resId) {
        this.homeIconResId = resId;
    }

    /**
     * Makes the toolbar the action bar and blanks the action bar's own title, so the text shown
     * comes from the toolbar layout's views. Passing R.string.app_name reveals the
     * toolbar_home_title view. Any other string resource is written into toolbar_title.
     */
    protected void setupToolbar(Toolbar toolbar, @StringRes int title) {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            if (-1 != this.homeIconResId) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowHomeEnabled(true);
                actionBar.setHomeAsUpIndicator(this.homeIconResId);
            }
            actionBar.setTitle("");
        }

        if (toolbar != null) {
            // The app_name case only changes visibility and sets no text, so the home title view
            // must already hold its text in the layout.
            if (title == R.string.app_name) {
                toolbar.findViewById(R.id.toolbar_home_title).setVisibility(View.VISIBLE);
            } else {
                TextView text = (TextView) toolbar.findViewById(R.id.toolbar_title);
                text.setText(title);
            }
        }
    }

    /*****************************************************************************
     *                             Snackbar Setup                                *
     *****************************************************************************/

    private int statusBarColor = -1;

    /**
     * Long snackbar with a close action. A null listener is replaced by an empty one, so the close
     * action still has a listener to run.
     */
    protected void showSnackbar(View view,
                                String message,
                                View.OnClickListener listener) {
        Snackbar snackbar = Snackbar
                .make(view, message, Snackbar.LENGTH_LONG)
                .setAction(R.string.kindo_close, listener == null ?
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        } : listener);

        snackbar.show();
    }

    /*****************************************************************************
     *                               ProgressBar Setup                           *
     *****************************************************************************/

    public void showProgress(String title) {
        // A dialog still showing is closed first. When the screen is finishing, no new dialog is
        // created and the field keeps the old, dismissed one.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        if (title == null) {
            title = "Loading...";
        }

        if (!isFinishing()) {
            // Shown with no title, as indeterminate and not cancelable, so the user cannot back
            // out of it. It stays up until dismissProgress or onDestroy.
            progressDialog = ProgressDialog.show(this, null, title, true, false);
        }
    }

    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /*****************************************************************************
     *                                  Helpers                                  *
     *****************************************************************************/

    public static void unbindDrawables(View view) {
        // Recursively detaches drawables from a view tree. For each view it clears the
        // background's callback and, on API 16 and up, the background itself. It empties image
        // drawables. It visits the item views of RecyclerViews and the children of every
        // ViewGroup, then removes those children. A null view is ignored.
        if (view != null) {
            if (view.getBackground() != null) {
                view.getBackground().setCallback(null);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    View parent = (View) view.getParent();
                    // A view whose direct parent is a SwipeRefreshLayout keeps its background.
                    // Only its callback is cleared.
                    if (parent == null ||
                        !(parent instanceof SwipeRefreshLayout)) {
                        view.setBackground(null);
                    }
                }
            }

            if (view instanceof ImageView) {
                if (((ImageView) view).getDrawable() != null) {
                    ((ImageView) view).setImageDrawable(null);
                    ((ImageView) view).setImageBitmap(null);
                }
            }

            if (view instanceof RecyclerView) {
                if (((RecyclerView) view).getAdapter() != null) {
                    int childCount = ((RecyclerView) view).getAdapter().getItemCount();
                    RecyclerView.ViewHolder holder;
                    for (int i = 0; i < childCount; i++) {
                        // This returns null for positions that have no laid-out holder, so only
                        // the items currently built are visited. Those item views are also the
                        // RecyclerView's children, so the loop below visits them a second time.
                        holder = ((RecyclerView) view).findViewHolderForAdapterPosition(i);
                        if (holder != null) {
                            unbindDrawables(holder.itemView);
                        }
                    }
                }
            }

            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    unbindDrawables(((ViewGroup) view).getChildAt(i));
                }
                // AdapterView throws UnsupportedOperationException from removeAllViews, so its
                // children are cleaned but left attached.
                if (!(view instanceof AdapterView)) {
                    ((ViewGroup) view).removeAllViews();
                }
            }
        }
    }

    public Handler getHandler() {
        return mainHandler;
    }

    protected abstract void initViews();

    protected abstract void initListeners();

    protected abstract void loadData();

    protected abstract void initData(Bundle savedInstanceState);

    /**
     * Resolves two font paths through FontPaths and loads the title and content typefaces from
     * them through FontLoader.
     */
    private void loadTypefaces() {
        String titleFontPath = FontPaths.getFontPath(2, 2);
        String contentFontPath = FontPaths.getFontPath(2, 0);

        titleTypeface = FontLoader.getTypeface(this, titleFontPath);
        contentTypeface = FontLoader.getTypeface(this, contentFontPath);
    }

    /**
     * Clears the field only when the dialog is still showing. A dialog the user has already closed
     * stays referenced until the next showColoredDialog or dismissDialog call.
     */
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    protected int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform's status_bar_height dimension by name. An id of 0 means it was not
        // found, and the method then returns 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Makes the status and navigation bars translucent from KitKat on, and on Lollipop and up also
     * sets the status_bar_transparent colour. onCreate calls applyStatusBarColor after loadData,
     * and that call clears the translucent status flag and sets its own colour. A subclass calling
     * this from initViews, initListeners or loadData loses that effect, so the call belongs in
     * initData or later.
     */
    protected void setTransparentStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(getResources().getColor(R.color.status_bar_transparent));
            }
        }
    }

    /**
     * On Lollipop and up, the window must draw system bar backgrounds for setStatusBarColor to
     * take effect. The colour comes from getStatusBarColor, which subclasses can override with a
     * colour resource. Otherwise the -1 default selects grey 300.
     */
    protected void applyStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                if (-1 != getStatusBarColor())
                    window.setStatusBarColor(AppUtils.getColorCompat(this, getStatusBarColor()));
                else {
                    window.setStatusBarColor(AppUtils.getColorCompat(this, R.color.md_grey_300));
                }
            }
        }
    }

    /*****************************************************************************
     *                                Important Stuff                            *
     *****************************************************************************/

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created before any hook, so the hooks can post to it at once.
        mainHandler = new Handler(getMainLooper());
        // Loaded before the hooks, so a dialog built inside them gets the typefaces.
        loadTypefaces();

        initViews();
        initListeners();
        loadData();

        // Runs after loadData and before initData, so any status bar change made in initData wins.
        applyStatusBarColor();
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both dialogs are closed on destroy so no window stays attached to a destroyed activity.
        dismissDialog();
        dismissProgress();

        if (mainHandler != null) {
            // A null token removes every callback and message on this handler, including ones
            // posted by subclasses.
            mainHandler.removeCallbacksAndMessages(null);
        }

        // Runs only when setBinding was called.
        if (binding != null) {
            unbindDrawables(binding.getRoot());
            binding.unbind();
        }
    }

    /*****************************************************************************
     *                                  Keyboard                                 *
     *****************************************************************************/

    public void setFullscreen() {
        // Set fullscreen
        Window window = getWindow();
        // Hides the status bar through the window flag. On API 16 and up it also sets the system
        // UI flags, with LAYOUT_STABLE keeping the content layout from shifting when the bars
        // change.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_FULLSCREEN
            );
        }
    }

    public void hideKeyboard() {
        //hide the keyboard
        InputMethodManager inputManager = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the decor view's window token, so it works whichever view currently has focus.
        inputManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(),
                0);
    }

    public void toggleKeyboard() {
        InputMethodManager inputManager = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED makes this a true toggle: it opens the keyboard when it is hidden and closes
        // it when it is shown.
        inputManager.toggleSoftInputFromWindow(getWindow().getDecorView().getApplicationWindowToken(),
                InputMethodManager.SHOW_FORCED, 0);
    }

    public void setBinding(ViewDataBinding binding) {
        this.binding = binding;
    }

    /**
     * Returns -1 unless a subclass overrides it, because the field is never assigned in this
     * class.
     */
    public int getStatusBarColor() {
        return statusBarColor;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button acts as back, and the item is still passed to super, whose result is
        // returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
