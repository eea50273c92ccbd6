/*
 * onErrorResumeNext hook for NetworkCalls.getChannelList; call casts its argument to Throwable,
 * which holds since RxJava only passes Throwables there, and re-emits it.
 */
package live.kindo.app.network;

import rx.Observable;

final class ChannelListErrorMapper implements rx.functions.Func1 {

  private static final ChannelListErrorMapper INSTANCE = new ChannelListErrorMapper();

  private ChannelListErrorMapper() {

  }

  public static rx.functions.Func1 instance() {
    return INSTANCE;
  }

  @Override public Object call(Object error) {
    return Observable.error((Throwable) error);
  }
}
