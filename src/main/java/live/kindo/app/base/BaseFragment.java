/*
 * Fragment base that keeps a main-looper handler and the fragment's root view. Every handler post
 * is dropped in onDestroy, and the root view's tree is stripped of drawables through
 * BaseActivity.unbindDrawables when the view is destroyed.
 */
package live.kindo.app.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

public class BaseFragment extends Fragment {
    private View rootView;

    private Handler handler;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // rootView is null if onViewCreated never ran, and unbindDrawables ignores null.
        BaseActivity.unbindDrawables(rootView);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.rootView = view;
    }
}
