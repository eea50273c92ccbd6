/*
 * Callbacks through which WatchEndPresenter updates the end screen, implemented by
 * WatchEndActivity.
 */
package live.kindo.app.sections.watch.end;

import live.kindo.app.sections.model.EndChannel;

public interface WatchEndView {
    void showChannel(EndChannel response);

    void openProfile(String userId);

    void showError(String message);

    void closeScreen();

    void onFollowed();

    void disableFollowButton();

    void showNoInternet();
}
