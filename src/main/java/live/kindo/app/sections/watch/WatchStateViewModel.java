/*
 * Empty subclass of the data-binding BaseObservable; it adds no fields or methods.
 */
package live.kindo.app.sections.watch;

public class WatchStateViewModel extends android.databinding.BaseObservable {
}
