/*
 * Shows one page of a gift grid. It reads a tab number, page size and product list from its
 * arguments and picks the products that belong to that page. It pads the page with empty items up
 * to full size and shows them four to a row. A click from GiftListAdapter is stored as the
 * selected product and passed to the host activity, which must implement
 * OnProductSelectedListener.
 */
package live.kindo.app.sections.watch.gift;

import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import live.kindo.app.R;
import live.kindo.app.custom.common.GridDividerItemDecoration;
import live.kindo.app.databinding.FragmentGiftBinding;

public class GiftFragment extends Fragment implements GiftListAdapter.OnGiftClickListener {

    FragmentGiftBinding binding;
    OnProductSelectedListener listener;
    public int tabIndex;
    public int perPage;
    private RecyclerView.LayoutManager layoutManager;
    public GiftListAdapter adapter;

    private ArrayList<ProductItemResponse> items;
    public ProductsResponse products;
    public ProductItemResponse selectedProduct;

    private void setupRecyclerView() {
        //setup recyclerview
        int column = 4;
        layoutManager = new GridLayoutManager(getActivity(), column);
        binding.giftList.setLayoutManager(layoutManager);

        Drawable horizontal = ContextCompat.getDrawable(getActivity(), R.drawable.line_divider_grey);
        Drawable vertical = ContextCompat.getDrawable(getActivity(), R.drawable.line_divider_grey);
        binding.giftList.addItemDecoration(new GridDividerItemDecoration(horizontal, vertical, column));

        //setup adapter
        items = new ArrayList<>();
        // Tabs count from 1. For example, tab 2 with 8 per page gives from 9 and to 16, which are
        // list indices 8 through 15.
        int from = (tabIndex - 1) * perPage + 1;
        int to = tabIndex * perPage;
        for (int i = 0; i < products.products.size(); i++) {
            if (i >= (from - 1) && i <= (to - 1)) {
                // Copies are made with the six-field constructor, so thumbnailUrl starts null. The
                // adapter sets it when binding.
                items.add(new ProductItemResponse(products.products.get(i).id, products.products.get(i).type, products.products.get(i).price, products.products.get(i).images, products.products.get(i).title, products.products.get(i).code));
            }
        }
        // The last page may be short. For example, 5 products left on an 8-slot page get 3 padding
        // items with a null id, which the adapter shows as invisible cells so the grid keeps its
        // shape.
        if (items.size() < perPage){
            int extra = perPage - items.size();
            for (int i = 0; i < extra; i++) {
                items.add(new ProductItemResponse(null, null, 0, null, null, null));
            }
        }
        adapter = new GiftListAdapter(items, getActivity(), this);
        binding.giftList.setAdapter(adapter);
    }

    public void clearSelection() {
        // Valid only after onViewCreated, since the adapter is created there.
        adapter.clearSelection();
    }

    @Override
    public void onItemClick(View v, ProductItemResponse product) {
        selectedProduct = product;
        listener.onProductSelected(selectedProduct);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_gift, container, false);
        Bundle bundle = getArguments();
        // The arguments must hold tab, perPage and product. If no arguments were set, bundle is
        // null and this throws.
        tabIndex = bundle.getInt("tab");
        perPage = bundle.getInt("perPage");
        products = bundle.getParcelable("product");
        // The cast throws ClassCastException if the host activity does not implement the listener.
        listener = (OnProductSelectedListener) getActivity();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The grid is built here because the binding from onCreateView now exists.
        setupRecyclerView();
    }

    public interface OnProductSelectedListener {
        void onProductSelected(ProductItemResponse product);
    }
}
