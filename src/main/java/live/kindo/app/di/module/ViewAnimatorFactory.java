/*
 * Supplies ViewAnimator by calling ContextModule.provideViewAnimator, which builds it from the
 * module's Context. get() adds only a null check that throws NullPointerException with the
 * message.
 */
package live.kindo.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import live.kindo.app.storage.ViewAnimator;

public final class ViewAnimatorFactory implements Factory<ViewAnimator> {
  private final ContextModule module;

  public ViewAnimatorFactory(ContextModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ViewAnimator get() {
    return Preconditions.checkNotNull(
        module.provideViewAnimator(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ViewAnimator> create(ContextModule module) {
    return new ViewAnimatorFactory(module);
  }
}
