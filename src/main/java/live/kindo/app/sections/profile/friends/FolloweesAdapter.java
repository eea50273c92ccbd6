/*
 * Adapter for the friends grid. Rows come from the list it currently references, and setData
 * replaces that list and redraws all rows.
 */
package live.kindo.app.sections.profile.friends;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import live.kindo.app.databinding.ItemListFolloweesBinding;
import live.kindo.app.sections.profile.common.follow.FollowListItem;

/**
 * Binds FollowListItem entries to ItemListFolloweesBinding rows, showing each item's followee (to)
 * rather than its follower.
 */
public class FolloweesAdapter extends RecyclerView.Adapter<FolloweesAdapter.FolloweesViewHolder> {

    /**
     * The same list object the caller passed in, with no copy. It must be non-null because
     * getItemCount reads its size.
     */
    private List<FollowListItem> followUserList;
    private Context context;
    private FolloweesAdapter.OnItemClickListener clickListener;

    public FolloweesAdapter(Context context, List<FollowListItem> followUserList) {
        this.followUserList = followUserList;
        this.context = context;
    }

    private FollowListItem getItemForPosition(int position) {
        return followUserList.get(position);
    }

    @Override
    public int getItemCount() {
        // Reads the current list, so the count changes only after setData or after changes to that
        // same list object.
        return followUserList.size();
    }

    @Override
    public void onBindViewHolder(FolloweesViewHolder holder, int position) {
        holder.bind(getItemForPosition(position));
    }

    @Override
    public FolloweesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflated row is not attached to parent; RecyclerView attaches it during layout.
        ItemListFolloweesBinding itemBinding = ItemListFolloweesBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new FolloweesViewHolder(itemBinding);
    }


    public class FolloweesViewHolder extends RecyclerView.ViewHolder {

        ItemListFolloweesBinding binding;
        public FolloweesViewHolder(ItemListFolloweesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(FollowListItem item) {
            binding.setFollowee(item.to);
            // Runs the pending binding at once, so a recycled cell never shows the previous
            // followee's data for a frame.
            binding.executePendingBindings();
        }
    }

    public void setData(List<FollowListItem> followUserList) {
        this.followUserList = followUserList;
        // Every cell is rebound, since the swap gives no per-item change information.
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {

    }


}
