/*
 * Receives each location from the Rx subscription in HomePresenter.requestLocation; as a raw
 * Action1 it casts the value to Location before passing it to the presenter's view.
 */
package live.kindo.app.sections.home;

import android.location.Location;

import rx.functions.Action1;

final class LocationAction implements Action1 {
    private final HomePresenter presenter;

    private LocationAction(HomePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(HomePresenter presenter) {
        return new LocationAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.view.onLocationReceived((Location) o);
    }
}
