/*
 * Holds the end screen's close action, which the layout binding calls and which is passed back to
 * the view's closeScreen.
 */
package live.kindo.app.sections.live.end;

import live.kindo.app.network.NetworkCalls;

/**
 * Class responsible for the end credits screen logic.
 */

public class LiveEndPresenter {

    private LiveEndView view;

    private NetworkCalls networkService;

    public LiveEndPresenter(LiveEndView view, NetworkCalls networkService) {
        this.networkService = networkService;
        this.view = view;
    }

    public void onCloseClick() {
        view.closeScreen();
    }
}
