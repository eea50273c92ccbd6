package live.kindo.app.sections.category;

import java.util.List;

import live.kindo.app.sections.model.LiveArtist;
import live.kindo.app.sections.watch.WatchActivity;

/**
 * Opens the watch screen for the artist at the clicked position.
 */
final class CategoryClickListener implements CategoryRecyclerAdapter.OnItemClickListener {
    private final CategoryActivity activity;
    /**
     * A raw list, so each element is cast to LiveArtist on click.
     */
    private final List artists;

    private CategoryClickListener(CategoryActivity activity, List artists) {
        this.activity = activity;
        this.artists = artists;
    }

    public static CategoryRecyclerAdapter.OnItemClickListener create(CategoryActivity activity,
                                                                     List artists) {
        return new CategoryClickListener(activity, artists);
    }

    @Override
    public void onItemClick(int pos) {

        // Uses the activity as the context so the new screen joins its task. Skips clicks whose
        // holder has no adapter position (-1).
        if (pos >= 0)
            activity.startActivity(new WatchActivity.WatchIntent(activity, (LiveArtist) artists.get(pos)));
    }
}
