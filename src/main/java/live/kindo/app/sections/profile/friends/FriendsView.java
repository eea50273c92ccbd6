/*
 * Contract that FriendsPresenter calls into: the loading state around each request, then the
 * followee list, a network error, or the offline notice.
 */
package live.kindo.app.sections.profile.friends;

import live.kindo.app.network.NetworkError;
import live.kindo.app.sections.profile.common.follow.FollowListResponse;

public interface FriendsView {

    void showError(NetworkError error);

    void showFriends(FollowListResponse response);

    void hideLoading();

    void showLoading();

    void showNoInternetError();
}
