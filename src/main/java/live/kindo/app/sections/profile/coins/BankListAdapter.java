/*
 * Shows a list of top-up providers in a RecyclerView, one data-bound row per TopupBank, and
 * reports row taps to an ItemClickListener. onCreateViewHolder inflates a row binding and attaches
 * its click handler once per holder. onBindViewHolder later pushes the item at a position into
 * that holder's binding. The click handler reads the bank back from the binding, so it reports
 * whichever item the holder was last bound to, not the item present when the holder was created.
 */
package live.kindo.app.sections.profile.coins;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import live.kindo.app.databinding.TopupBankItemBinding;

public class BankListAdapter extends RecyclerView.Adapter<BankListAdapter.BankListViewHolder> {

    /**
     * Held by reference, so the item count and contents follow the caller's list; the adapter
     * itself has no add or remove.
     */
    private List<TopupBank> topupBankList;
    private ItemClickListener clickListener;

    public BankListAdapter(ItemClickListener clickListener, List<TopupBank> topupBankList) {
        this.clickListener = clickListener;
        this.topupBankList = topupBankList;
    }

    private TopupBank getItemForPosition(int position) {
        return topupBankList.get(position);
    }

    @Override
    public int getItemCount() {
        return topupBankList.size();
    }

    @Override
    public void onBindViewHolder(BankListViewHolder holder, int position) {
        holder.bind(this.getItemForPosition(position), position);
    }

    @Override
    public BankListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final TopupBankItemBinding binding = TopupBankItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        final BankListViewHolder holder = new BankListViewHolder(binding);
        binding.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be null; taps are then ignored.
                if (clickListener != null) {
                    clickListener.onItemClick(holder.itemView, binding.getBank());
                }
            }
        });
        return holder;
    }

    public class BankListViewHolder extends RecyclerView.ViewHolder {
        TopupBankItemBinding binding;

        public BankListViewHolder(TopupBankItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(TopupBank bank, int position) {
            // The bank is set before executePendingBindings so that the bound views show it now
            // rather than on the next frame.
            binding.setBank(bank);
            // imgIcon is a drawable resource id taken as is from the item.
            binding.itemImage.setImageResource(bank.imgIcon);
            binding.executePendingBindings();
            // Only the first item shows the top divider
            if (position > 0) {
                binding.topLine.setVisibility(View.GONE);
            }
        }
    }

    public interface ItemClickListener {
        void onItemClick(View itemView, TopupBank bank);
    }
}
