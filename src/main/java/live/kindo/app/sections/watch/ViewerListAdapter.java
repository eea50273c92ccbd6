/*
 * Shows viewers in a RecyclerView and reports taps by position. The listener given to the
 * constructor is handed to every ViewerViewHolder in onCreateViewHolder, and each holder registers
 * itself as the click handler of its row. onBindViewHolder builds a ViewerViewModel from the
 * viewer at that position, so the caller maps the reported position back to its own list.
 */
package live.kindo.app.sections.watch;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import live.kindo.app.R;
import live.kindo.app.databinding.ViewersItemBinding;
import live.kindo.app.sections.model.Viewers;

/**
 * Adapter that holds the list of viewers.
 */

public class ViewerListAdapter extends RecyclerView.Adapter<ViewerListAdapter.ViewerViewHolder> {

    private List<Viewers> viewerList; // List of viewers to display

    private OnViewerClickListener clickListener; // Listener for clicks on a viewer

    /**
     * Callback invoked with the position of the clicked viewer
     */
    public interface OnViewerClickListener{
        /**
         * The position comes from getAdapterPosition, which is RecyclerView.NO_POSITION (-1) if
         * the row has been removed or the data changed before layout ran.
         */
        void onViewerClick(int position);
    }

    public ViewerListAdapter(List<Viewers> viewerList, OnViewerClickListener clickListener) {
        this.viewerList = viewerList;
        this.clickListener = clickListener;
    }

    public class ViewerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ViewersItemBinding viewersBinding;

        OnViewerClickListener clickListener;

        public ViewerViewHolder(ViewersItemBinding itemView, OnViewerClickListener clickListener) {
            super(itemView.getRoot());

            this.viewersBinding = itemView;
            this.clickListener = clickListener;
            // itemView is the binding root passed to super, so a tap anywhere on the row triggers
            // onClick.
            this.itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is read at click time rather than bind time, so a row that moved still
            // reports its current index.
            clickListener.onViewerClick(getAdapterPosition());
        }
    }

    @Override
    public int getItemCount() {
        return viewerList.size();
    }

    @Override
    public void onBindViewHolder(ViewerViewHolder holder, int position) {
        Viewers viewer = viewerList.get(position);
        // Only name, job and picture URL are copied into a new view model on each bind.
        holder.viewersBinding.setViewer(new ViewerViewModel(viewer.getName(), viewer.getJob(), viewer.getPicUrl()));
        holder.viewersBinding.executePendingBindings();
    }

    @Override
    public ViewerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is used only for layout params; attachToParent is false because RecyclerView
        // adds the view itself.
        ViewersItemBinding binding = android.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_viewers, parent, false);
        return new ViewerViewHolder(binding, clickListener);
    }
}
