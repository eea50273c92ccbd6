// Stand-in for the ReactiveLocationProvider library (RxJava 1): hands on to Android's LocationManager and Geocoder.
package pl.charmas.android.reactivelocation;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.functions.Func1;

public class ReactiveLocationProvider {

    private Context context;

    public ReactiveLocationProvider(Context context) {
        this.context = context;
    }

    /**
     * Emits the most recent last known location of the enabled providers, or nothing when there is
     * none.
     */
    public Observable<Location> getLastKnownLocation() {
        return Observable.fromCallable(new Callable<Location>() {
            @Override
            public Location call() {
                LocationManager manager =
                        (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                Location best = null;
                // Chooses the newest fix among the enabled LocationManager providers by fix time,
                // whereas the library asks the fused location provider of Google Play services.
                for (String provider : manager.getProviders(true)) {
                    Location location = manager.getLastKnownLocation(provider);
                    if (location != null && (best == null || location.getTime() > best.getTime())) {
                        best = location;
                    }
                }
                return best;
            }
        }).filter(new Func1<Location, Boolean>() {
            @Override
            public Boolean call(Location location) {
                return location != null;
            }
        });
    }

    public Observable<List<Address>> getReverseGeocodeObservable(final double latitude,
                                                                 final double longitude,
                                                                 final int maxResults) {
        return Observable.fromCallable(new Callable<List<Address>>() {
            @Override
            public List<Address> call() throws Exception {
                return new Geocoder(context).getFromLocation(latitude, longitude, maxResults);
            }
        });
    }
}
