/*
 * RecyclerView adapter that shows EditProfileMenu rows through data binding and reports a tap on a
 * row to a listener. It keeps the list reference it was given rather than a copy, so a caller that
 * edits the rows in place and calls notifyDataSetChanged sees the change drawn.
 */
package live.kindo.app.sections.profile.edit;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import live.kindo.app.databinding.EditProfileMenuItemBinding;

public class EditProfileMenuAdapter extends RecyclerView.Adapter<EditProfileMenuAdapter.EditProfileMenuViewHolder> {

    private List<EditProfileMenu> editProfileMenuList;

    private OnMenuItemClickListener clickListener;

    /**
     * The listener may be null; taps are then ignored.
     */
    public EditProfileMenuAdapter(OnMenuItemClickListener clickListener, List<EditProfileMenu> editProfileMenuList) {
        this.clickListener = clickListener;
        this.editProfileMenuList = editProfileMenuList;
    }

    @Override
    public int getItemCount() {
        return editProfileMenuList.size();
    }

    @Override
    public void onBindViewHolder(EditProfileMenuViewHolder holder, int position) {
        holder.bind(getItemForPosition(position));
    }

    @Override
    public EditProfileMenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false leaves attaching the row view to the RecyclerView.
        final EditProfileMenuItemBinding binding = EditProfileMenuItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        final EditProfileMenuViewHolder holder = new EditProfileMenuViewHolder(binding);

        // Set once per holder, not per bind. At tap time it reads the row currently bound to this
        // holder's binding, so recycled holders report the right row.
        binding.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onMenuItemClick(holder.itemView, binding.getMenu());
                }
            }
        });

        return holder;
    }

    public interface OnMenuItemClickListener {
        void onMenuItemClick(View v, EditProfileMenu menuItem);
    }

    public class EditProfileMenuViewHolder extends RecyclerView.ViewHolder {

        EditProfileMenuItemBinding binding;

        public EditProfileMenuViewHolder(EditProfileMenuItemBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

        /**
         * executePendingBindings applies the new row at once, so a recycled view never shows the
         * previous row's values for a frame.
         */
        public void bind(EditProfileMenu editProfileMenu) {
            binding.setMenu(editProfileMenu);
            binding.executePendingBindings();
        }

    }

    private EditProfileMenu getItemForPosition(int position) {
        return editProfileMenuList.get(position);
    }
}
