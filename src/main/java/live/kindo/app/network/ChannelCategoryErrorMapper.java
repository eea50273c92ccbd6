/*
 * Used by NetworkCalls.getChannelCategory in onErrorResumeNext; call returns Observable.error of
 * the same Throwable, so onError still receives that same failure.
 */
package live.kindo.app.network;

import rx.Observable;

final class ChannelCategoryErrorMapper implements rx.functions.Func1 {

  private static final ChannelCategoryErrorMapper INSTANCE = new ChannelCategoryErrorMapper();

  private ChannelCategoryErrorMapper() {

  }

  public static rx.functions.Func1 instance() {
    return INSTANCE;
  }

  @Override public Object call(Object error) {
    return Observable.error((Throwable) error);
  }
}
