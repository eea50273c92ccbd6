/*
 * Used in NetworkCalls.getProducts' onErrorResumeNext; call returns Observable.error with the same
 * Throwable, so the pipeline still ends in onError.
 */
package live.kindo.app.network;

import rx.Observable;

final class ProductsErrorMapper implements rx.functions.Func1 {

  private static final ProductsErrorMapper INSTANCE = new ProductsErrorMapper();

  private ProductsErrorMapper() {

  }

  public static rx.functions.Func1 instance() {
    return INSTANCE;
  }

  @Override public Object call(Object error) {
    return Observable.error((Throwable) error);
  }
}
