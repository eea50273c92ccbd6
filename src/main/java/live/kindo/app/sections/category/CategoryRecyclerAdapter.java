/*
 * Adapter for the category grid. Each bind wraps the LiveArtist at that position in a fresh
 * ArtistItemViewModel and sets it on the row binding. The root view of each row sends clicks, with
 * the adapter position, to the OnItemClickListener given at construction.
 */
package live.kindo.app.sections.category;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import live.kindo.app.R;
import live.kindo.app.databinding.ItemCategoryChannelBinding;
import live.kindo.app.sections.home.ArtistItemViewModel;
import live.kindo.app.sections.model.LiveArtist;

public class CategoryRecyclerAdapter extends RecyclerView.Adapter<CategoryRecyclerAdapter.CategoryViewHolder>
{
    private List<LiveArtist> liveArtists;
    private OnItemClickListener onItemClickListener;

    @Override
    public int getItemCount() {
        // Reads the list it was given directly, so that list must not be null.
        return liveArtists.size();
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder viewHolder, int position) {
        // A new view model is made on every bind, so the hashtag line, name and viewer count are
        // formatted again each time a row is shown.
        ArtistItemViewModel itemViewModel  = new ArtistItemViewModel(liveArtists.get(position));
        viewHolder.binding.setCategory(itemViewModel);
    }


    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        // attachToRoot is false because the RecyclerView adds the row view to itself.
        ItemCategoryChannelBinding itemBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_category_channel, viewGroup, false);
        return new CategoryViewHolder(itemBinding, onItemClickListener);
    }

    public CategoryRecyclerAdapter(List<LiveArtist> liveArtists, OnItemClickListener onItemClickListener) {
        this.liveArtists = liveArtists;
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int adapterPosition);
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ItemCategoryChannelBinding binding;
        private CategoryRecyclerAdapter.OnItemClickListener listener;

        public CategoryViewHolder(ItemCategoryChannelBinding binding, OnItemClickListener onItemClickListener) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = onItemClickListener;
            this.binding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition returns -1 (RecyclerView.NO_POSITION) when the row has no
            // position, for example during a data change, so the listener must check for it.
            this.listener.onItemClick(getAdapterPosition());
        }
    }
}
