/*
 * Supplies the PubNub client by calling NetworkModule.providePubNub. Each run of that method
 * builds a new client with a new random UUID, and get() only adds the null check.
 */
package live.kindo.app.di.module;

import com.pubnub.api.PubNub;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PubNubFactory implements Factory<PubNub> {
  private final NetworkModule module;

  public PubNubFactory(NetworkModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PubNub get() {
    return Preconditions.checkNotNull(
        module.providePubNub(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PubNub> create(NetworkModule module) {
    return new PubNubFactory(module);
  }
}
