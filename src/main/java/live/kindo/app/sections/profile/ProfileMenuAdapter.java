/*
 * Shows ProfileMenuItem rows in a RecyclerView and reports row clicks to a
 * ProfileMenuClickListener. onCreateViewHolder inflates a data-bound row and attaches its click
 * handler. onBindViewHolder pushes the item at a position into that row, and the handler reads the
 * item back from the binding when the row is clicked.
 */
package live.kindo.app.sections.profile;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import live.kindo.app.databinding.ProfileMenuItemBinding;

public class ProfileMenuAdapter extends RecyclerView.Adapter<ProfileMenuAdapter.ProfileMenuViewHolder> {

    private ProfileMenuClickListener clickListener;
    /**
     * Holds the caller's list itself rather than a copy; a position beyond its size makes
     * getItemForPosition throw.
     */
    private List<ProfileMenuItem> profileMenuList;

    public ProfileMenuAdapter(ProfileMenuClickListener clickListener, List<ProfileMenuItem> profileMenuItems) {
        this.clickListener = clickListener;
        this.profileMenuList = profileMenuItems;
    }

    private ProfileMenuItem getItemForPosition(int position) {
        return profileMenuList.get(position);
    }

    @Override
    public int getItemCount() {
        return profileMenuList.size();
    }



    @Override
    public void onBindViewHolder(ProfileMenuViewHolder holder, int position) {

        holder.bind(getItemForPosition(position));
    }

    @Override
    public ProfileMenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ProfileMenuItemBinding binding = ProfileMenuItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        final ProfileMenuViewHolder holder = new ProfileMenuViewHolder(binding);
        // The handler is set once per holder but reads binding.getProfile() at click time, so a
        // recycled row reports the item bound to it now. Clicks are ignored when the listener is
        // null.
        binding.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) clickListener.onItemClick(holder.itemView, binding.getProfile());
            }
        });
        return holder;
    }


    public class ProfileMenuViewHolder extends RecyclerView.ViewHolder {

        ProfileMenuItemBinding binding;

        public ProfileMenuViewHolder(ProfileMenuItemBinding viewBinding) {
            super(viewBinding.getRoot());
            binding = viewBinding;
        }

        public void bind(ProfileMenuItem item) {
            binding.setProfile(item);
            binding.icon.setImageResource(item.iconResId);
            // Applies the new item at once, so a reused row does not briefly show the previous
            // item.
            binding.executePendingBindings();
        }
    }

    public interface ProfileMenuClickListener {
        void onItemClick(View view, ProfileMenuItem profile);
    }
}
