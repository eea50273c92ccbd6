/*
 * Shows a list of GoldPrice entries in a RecyclerView through the ItemGoldPrice data binding and
 * passes row taps to an OnGoldClickListener. onCreateViewHolder inflates a row and attaches one
 * click handler to each new holder. onBindViewHolder then pushes the item at a position into that
 * holder. Because holders are reused, the handler reads whichever item its holder was bound to
 * most recently.
 */
package live.kindo.app.sections.profile.gold;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import live.kindo.app.databinding.ItemGoldPriceBinding;

public class GoldListAdapter extends RecyclerView.Adapter<GoldListAdapter.GoldListViewHolder> {

    public interface OnGoldClickListener {
        void onGoldItemClick(View view, GoldPrice goldPrice);
    }

    private OnGoldClickListener clickListener;
    /**
     * Held by reference. Its size drives both getItemCount and the last-row check in bind.
     */
    private List<GoldPrice> goldPriceList;

    public GoldListAdapter(OnGoldClickListener clickListener, List<GoldPrice> goldPriceList) {
        this.clickListener = clickListener;
        this.goldPriceList = goldPriceList;
    }

    private GoldPrice getItemForPosition(int position) {
        return goldPriceList.get(position);
    }

    @Override
    public int getItemCount() {
        return goldPriceList.size();
    }

    @Override
    public GoldListAdapter.GoldListViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        final ItemGoldPriceBinding binding = ItemGoldPriceBinding.inflate(LayoutInflater.from(group.getContext()), group, false);
        final GoldListViewHolder holder = new GoldListViewHolder(binding);
        // The handler is attached once per holder, not on every bind. Reading
        // binding.getGoldItem() at click time keeps it correct after the holder is reused for
        // another position.
        binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) clickListener.onGoldItemClick(holder.itemView, binding.getGoldItem());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(GoldListAdapter.GoldListViewHolder holder, int position) {
        holder.bind(getItemForPosition(position), position);
    }

    public class GoldListViewHolder extends RecyclerView.ViewHolder {
        ItemGoldPriceBinding binding;

        public GoldListViewHolder(ItemGoldPriceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(GoldPrice goldPrice, int position) {
            binding.setGoldItem(goldPrice);
            binding.itemImage.setImageResource(goldPrice.imgIcon);
            // Makes every binding expression re-evaluate for the newly set item.
            binding.invalidateAll();
            // The divider is hidden only on the final row. With four items, position 3 hides it
            // and positions 0 to 2 show it. The else branch is needed because a reused holder may
            // still have the divider hidden from an earlier bind.
            if (position == goldPriceList.size() - 1) {
                binding.bottomLine.setVisibility(View.GONE);
            } else {
                binding.bottomLine.setVisibility(View.VISIBLE);
            }
        }
    }
}
