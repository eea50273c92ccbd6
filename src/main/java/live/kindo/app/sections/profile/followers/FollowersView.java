/*
 * Callbacks that FollowersPresenter drives: the loading state around each request, then the
 * follower list, a network error, or the offline notice.
 */
package live.kindo.app.sections.profile.followers;

import live.kindo.app.network.NetworkError;
import live.kindo.app.sections.profile.common.follow.FollowListResponse;

public interface FollowersView {

    void showError(NetworkError error);

    void showFollowers(FollowListResponse response);

    void showLoading();

    void hideLoading();

    void showNoInternetError();

}
