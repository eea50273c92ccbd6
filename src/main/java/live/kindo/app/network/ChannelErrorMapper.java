/*
 * Singleton error step for NetworkCalls.getChannel: call passes the Throwable straight back as
 * Observable.error, so the error reaches onError unaltered.
 */
package live.kindo.app.network;

import rx.Observable;

final class ChannelErrorMapper implements rx.functions.Func1 {

  private static final ChannelErrorMapper INSTANCE = new ChannelErrorMapper();

  private ChannelErrorMapper() {

  }

  public static rx.functions.Func1 instance() {
    return INSTANCE;
  }

  @Override public Object call(Object error) {
    return Observable.error((Throwable) error);
  }
}
