package live.kindo.app.sections.settings;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import live.kindo.app.R;
import live.kindo.app.databinding.SettingsRowBinding;
import live.kindo.app.sections.model.LiveArtist;

/**
 * Adapter which creates Settings rows.
 **/
public class ButtonMenuAdapter extends RecyclerView.Adapter<ButtonMenuAdapter.ButtonViewHolder> {

    private Context context;
    /** The artists shown in the rows. **/
    private List<LiveArtist> artistList;
    /** The callback will be triggered when a row is clicked. **/
    private OnItemClickListener callback;

    /**
     * C'tor
     *
     * @param context    the context.
     * @param artistList the artists shown in the rows.
     * @param callback   the callback for onClick listener.
     */
    public ButtonMenuAdapter(Context context, List<LiveArtist> artistList, OnItemClickListener callback) {
        this.context = context;
        // The list is kept by reference. It must be non-null, and later changes show only after a
        // notify call on the adapter.
        this.artistList = artistList;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return artistList.size();
    }

    @Override
    public void onBindViewHolder(ButtonViewHolder holder, int position) {
        // A fresh view model is built on every bind, so no row state survives a rebind.
        holder.binding.setSettings(new ArtistHeaderViewModel(artistList.get(position)));
    }

    @Override
    public ButtonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SettingsRowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_settings_row, parent, false);
        return new ButtonViewHolder(binding, callback);
    }

    /**
     * The click events callback.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * ViewHolder for Settings Row.
     */
    public class ButtonViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public SettingsRowBinding binding;
        private OnItemClickListener clickCallback;

        /**
         * The listener is attached once per holder. The position is read at click time, so a
         * recycled row reports its current item.
         */
        public ButtonViewHolder(SettingsRowBinding binding, OnItemClickListener clickCallback) {
            super(binding.getRoot());

            this.binding = binding;
            this.clickCallback = clickCallback;
            this.binding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the item is being
            // removed or re-laid out, so the listener must handle -1.
            clickCallback.onItemClick(getAdapterPosition());
        }
    }
}
