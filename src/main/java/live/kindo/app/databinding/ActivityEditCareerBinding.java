/*
 * Binds the edit-career screen's view tree to typed fields and passes rebinds on to the toolbar
 * layout included inside the app bar. The constructor maps every slot once through mapBindings,
 * casts each slot to its field, and ends with invalidateAll so the first frame binds. Change
 * notifications arrive through onFieldChange, which sends local field 0 or 1 to a handler that
 * sets one dirty bit. executeBindings later takes and clears those bits and runs the toolbar's
 * pending bindings. setVariable returns false for every id, so no layout variable is set through
 * it.
 */
package live.kindo.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import live.kindo.app.R;
import live.kindo.app.custom.ui.CustomButton;
import live.kindo.app.custom.ui.CustomEditText;
import live.kindo.app.custom.ui.CustomTextView;
import live.kindo.app.sections.profile.ProfileViewModel;

public class ActivityEditCareerBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final CustomButton saveButton;
    public final View line1;
    public final CustomEditText nameEditText;
    private final CoordinatorLayout root;
    public final ToolbarBinding toolbarLayout;
    public final View line2;
    public final RelativeLayout layoutCareerTime;
    public final CustomEditText positionNameEditText;
    public final RelativeLayout layoutCompanyName;
    public final RelativeLayout layoutEndingIn;
    public final RelativeLayout layoutPositionName;
    public final RelativeLayout layoutStartingFrom;
    public final CustomTextView tvCountCompanyName;
    /**
     * Bit set of pending changes: 1 for local field 0, 2 for the toolbar, 8 for a full rebind. It
     * starts as all ones, but the constructor's invalidateAll replaces it with 8 before any bind
     * runs.
     */
    private long dirtyFlags = -1;
    public final CustomTextView tvCountPositionName;
    public final View lineCareerTime1;
    public final View lineCareerTime2;
    public final View lineCareerTime3;
    public final View linePositionName1;
    public final View linePositionName2;

    /**
     * Twenty slots: 0 is the root, 1 the app bar, 2 the included toolbar binding, and 3 to 19 the
     * views listed in VIEWS_WITH_IDS.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(20);
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // The toolbar layout included under slot 1 becomes binding slot 2, which the constructor
        // casts to ToolbarBinding.
        INCLUDES.setIncludes(1, new String[]{"toolbar"}, new int[]{2}, new int[]{R.layout.toolbar});

        // These views are found by id, so each slot number here must match the index the
        // constructor reads and casts.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.layout_position_name, 3);
        VIEWS_WITH_IDS.put(R.id.line_position_name_1, 4);
        VIEWS_WITH_IDS.put(R.id.et_position_name, 5);
        VIEWS_WITH_IDS.put(R.id.line_position_name_2, 6);
        VIEWS_WITH_IDS.put(R.id.tv_count_position_name, 7);
        VIEWS_WITH_IDS.put(R.id.layout_company_name, 8);
        VIEWS_WITH_IDS.put(R.id.line_1, 9);
        VIEWS_WITH_IDS.put(R.id.et_name, 10);
        VIEWS_WITH_IDS.put(R.id.line_2, 11);
        VIEWS_WITH_IDS.put(R.id.tv_count_company_name, 12);
        VIEWS_WITH_IDS.put(R.id.layout_career_time, 13);
        VIEWS_WITH_IDS.put(R.id.line_career_time_1, 14);
        VIEWS_WITH_IDS.put(R.id.layout_starting_from, 15);
        VIEWS_WITH_IDS.put(R.id.line_career_time_2, 16);
        VIEWS_WITH_IDS.put(R.id.layout_ending_in, 17);
        VIEWS_WITH_IDS.put(R.id.line_careet_time_3, 18);
        VIEWS_WITH_IDS.put(R.id.btn_save, 19);
    }

    public ActivityEditCareerBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the count of observed local fields, matching the two cases that onFieldChange
        // handles.
        super(bindingComponent, root, 2);
        // Walks the view tree once and returns one entry per slot, numbered as INCLUDES and
        // VIEWS_WITH_IDS define.
        Object[] os = mapBindings(bindingComponent, root, 20, INCLUDES, VIEWS_WITH_IDS);
        this.appBar = (AppBarLayout) os[1];
        // The app bar and the root are found by their binding tags rather than by id, so those
        // tags are cleared once mapped.
        this.appBar.setTag(null);
        this.saveButton = (CustomButton) os[19];
        this.line1 = (View) os[9];
        this.nameEditText = (CustomEditText) os[10];
        this.root = (CoordinatorLayout) os[0];
        this.root.setTag(null);
        this.line2 = (View) os[11];
        this.layoutCareerTime = (RelativeLayout) os[13];
        this.positionNameEditText = (CustomEditText) os[5];
        this.layoutCompanyName = (RelativeLayout) os[8];
        this.layoutEndingIn = (RelativeLayout) os[17];
        this.layoutPositionName = (RelativeLayout) os[3];
        this.layoutStartingFrom = (RelativeLayout) os[15];
        this.tvCountCompanyName = (CustomTextView) os[12];
        this.tvCountPositionName = (CustomTextView) os[7];
        this.lineCareerTime1 = (View) os[14];
        this.lineCareerTime2 = (View) os[16];
        this.lineCareerTime3 = (View) os[18];
        this.linePositionName1 = (View) os[4];
        this.linePositionName2 = (View) os[6];
        this.toolbarLayout = (ToolbarBinding) os[2];
        // Stores this binding on the root view so the view can later lead back to it.
        setRootTag(root);
        // Marks everything dirty so the first pass runs a full bind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any partial bits are replaced by the single full-rebind
            // bit 8.
            this.dirtyFlags = 8L;
        }
        // The included toolbar keeps its own flags, so it has to be invalidated separately or it
        // would skip its next bind.
        this.toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Checked after the own flags, so a clean screen still reports pending work while the
        // included toolbar is dirty.
        if (this.toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only field id 0 sets bit 1 and reports the change; any other id returns false, so no rebind
     * is requested.
     */
    private boolean onChangeViewModel(ProfileViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    /**
     * Same rule for the toolbar: field id 0 sets bit 2, any other id is ignored.
     */
    private boolean onChangeToolbar(ToolbarBinding toolbar, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is cast to the view model and 1 to the toolbar; any other slot returns
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ProfileViewModel) object, fieldId);
            case 1:
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits and schedules another bind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the included toolbar's own pending bindings in the same pass.
        this.toolbarLayout.executePendingBindings();
    }

    public static ActivityEditCareerBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a missing tag also fails equals and throws, with
        // null in the message.
        if (!"layout/activity_edit_career_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEditCareerBinding(bindingComponent, view);
    }
}
