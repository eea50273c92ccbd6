/*
 * Callbacks that CategoryPresenter uses to hand a category's load result back to its screen.
 */
package live.kindo.app.sections.category;

import java.util.List;

import live.kindo.app.sections.model.LiveArtist;

public interface CategoryView {
    void showArtists(List<LiveArtist> artists);

    void showError(String message);

    void showNoInternet();
}
