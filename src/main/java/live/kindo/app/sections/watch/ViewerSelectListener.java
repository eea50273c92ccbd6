package live.kindo.app.sections.watch;

import java.util.List;

/**
 * Stores the list reference given at creation without copying it. Each click passes that list and
 * the clicked position together.
 */
final class ViewerSelectListener implements ViewerListAdapter.OnViewerClickListener {
    private final WatchActivity activity;
    private final List items;

    private ViewerSelectListener(WatchActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    public static ViewerListAdapter.OnViewerClickListener create(WatchActivity activity, List items) {
        return new ViewerSelectListener(activity, items);
    }

    @Override
    public void onViewerClick(int position) {
        WatchActivity.access$2100(activity, items, position);
    }
}
