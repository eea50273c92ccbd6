package live.kindo.app.sections.watch;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * The keyword is captured at creation rather than read at action time.
 */
final class SearchEditorListener implements TextView.OnEditorActionListener {
    private final WatchActivity activity;
    private final String keyword;

    private SearchEditorListener(WatchActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    public static TextView.OnEditorActionListener create(WatchActivity activity, String keyword) {
        return new SearchEditorListener(activity, keyword);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The result tells the TextView whether the editor action was consumed.
        return WatchActivity.access$2400(activity, keyword, v, actionId, event);
    }
}
