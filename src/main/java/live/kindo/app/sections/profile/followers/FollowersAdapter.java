/*
 * Adapter for the followers list. It reads rows from whatever list it currently references and
 * binds each item's from field, and setData swaps that list and redraws every row.
 */
package live.kindo.app.sections.profile.followers;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import live.kindo.app.databinding.FollowersItemBinding;
import live.kindo.app.sections.profile.common.follow.FollowListItem;

/**
 * Binds FollowListItem entries to FollowersItemBinding rows, showing each item's follower (from).
 */
public class FollowersAdapter extends RecyclerView.Adapter<FollowersAdapter.FollowersViewHolder> {

    /**
     * Held by reference, not copied. It must be non-null, since getItemCount and binding call into
     * it directly.
     */
    private List<FollowListItem> followUserList;
    private Context context;
    private FollowersAdapter.OnItemClickListener clickListener;

    public FollowersAdapter(Context context, List<FollowListItem> followUserList) {
        this.followUserList = followUserList;
        this.context = context;
    }

    private FollowListItem getItemForPosition(int position) {
        return followUserList.get(position);
    }

    @Override
    public int getItemCount() {
        return followUserList.size();
    }

    @Override
    public void onBindViewHolder(FollowersViewHolder holder, int position) {
        holder.bind(getItemForPosition(position));
    }

    @Override
    public FollowersViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view itself.
        FollowersItemBinding itemBinding = FollowersItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new FollowersViewHolder(itemBinding);
    }


    public class FollowersViewHolder extends RecyclerView.ViewHolder {

        FollowersItemBinding binding;
        public FollowersViewHolder(FollowersItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(FollowListItem item) {
            binding.setFollower(item.from);
            // Applies the binding now, so a recycled row does not show the previous follower until
            // the next frame.
            binding.executePendingBindings();
        }
    }

    public void setData(List<FollowListItem> followUserList) {
        this.followUserList = followUserList;
        // Redraws all rows, because a whole-list swap gives no finer change information.
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {

    }


}
