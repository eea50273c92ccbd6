/*
 * Shows live comments in a RecyclerView, one data-bound row per comment. onCreateViewHolder
 * inflates item_live_comments into a binding kept by CommentViewHolder, and onBindViewHolder wraps
 * the comment at that position in a new CommentViewModel. The constructor keeps the caller's list
 * reference, so later changes to it appear only after the adapter is notified.
 */
package live.kindo.app.sections.watch;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import live.kindo.app.R;
import live.kindo.app.databinding.LiveCommentsItemBinding;
import live.kindo.app.sections.model.LiveComment;

/**
 * Adapter that holds the list of live comments.
 */

public class CommentRecyclerAdapter extends RecyclerView.Adapter<CommentRecyclerAdapter.CommentViewHolder> {

    private List<LiveComment> liveComments; // List of comments to display

    public CommentRecyclerAdapter(List<LiveComment> liveComments) {
        this.liveComments = liveComments;
    }


    @Override
    public int getItemCount() {
        // The count reads the shared list directly, so an empty list shows no rows.
        return liveComments.size();
    }

    @Override
    public void onBindViewHolder(CommentViewHolder holder, int position) {
        holder.binding.setComment(new CommentViewModel(liveComments.get(position)));
        // Applying the binding now instead of on the next frame keeps a recycled row from briefly
        // showing its previous comment.
        holder.binding.executePendingBindings();
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LiveCommentsItemBinding binding = android.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_live_comments, parent, false);
        return new CommentViewHolder(binding);
    }

    public class CommentViewHolder extends RecyclerView.ViewHolder {

        private LiveCommentsItemBinding binding;

        public CommentViewHolder(LiveCommentsItemBinding itemView) {
            super(itemView.getRoot());

            this.binding = itemView;
        }
    }
}
