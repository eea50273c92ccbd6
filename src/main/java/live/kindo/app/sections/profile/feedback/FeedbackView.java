/*
 * Callbacks that FeedbackPresenter uses to hand products, error messages and the offline state to
 * the screen.
 */
package live.kindo.app.sections.profile.feedback;

import live.kindo.app.sections.watch.gift.ProductsResponse;

public interface FeedbackView {

    void showProducts(ProductsResponse response);

    void showError(String error);

    void showNoInternetError();


}
