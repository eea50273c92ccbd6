/*
 * Hands out ConnectivityChecker objects for Dagger by calling
 * ServiceModule.provideConnectivityChecker, which wraps that module's Context. It has no other
 * dependency, so get() only forwards the call and null-checks the result.
 */
package live.kindo.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import live.kindo.app.storage.ConnectivityChecker;

public final class ConnectivityCheckerFactory implements Factory<ConnectivityChecker> {
  private final ServiceModule module;

  public ConnectivityCheckerFactory(ServiceModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ConnectivityChecker get() {
    // A null checker throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideConnectivityChecker(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConnectivityChecker> create(ServiceModule module) {
    return new ConnectivityCheckerFactory(module);
  }
}
