/*
 * Adapter for the home screen's vertical artist list. Binding wraps each LiveArtist in an
 * ArtistItemViewModel, as the category grid's adapter does. On Lollipop and newer it also builds a
 * colour Palette from the row's current cover image and sets a ripple made from it as the cover's
 * foreground. Clicks go to the OnArtistClickListener with the holder's adapter position.
 */
package live.kindo.app.sections.home;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.v7.graphics.Palette;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import live.kindo.app.R;
import live.kindo.app.databinding.ItemHomeArtistBinding;
import live.kindo.app.sections.model.LiveArtist;
import live.kindo.app.storage.ViewUtils;

public class ArtistRecyclerAdapter extends RecyclerView.Adapter<ArtistRecyclerAdapter.ArtistViewHolder> {
    private List<LiveArtist> liveArtists;
    private OnArtistClickListener onItemClickListener;
    /**
     * Used only to build the ripple drawable in the palette callback.
     */
    private Context context;

    @Override
    public int getItemCount() {
        return liveArtists.size();
    }

    @Override
    public void onBindViewHolder(final ArtistViewHolder viewHolder, int position) {
        ArtistItemViewModel itemViewModel  = new ArtistItemViewModel(liveArtists.get(position));
        viewHolder.binding.setItem(itemViewModel);
        // Runs right after setItem, so the palette comes from whatever drawable the cover image
        // holds at that moment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                // The cast throws ClassCastException when the drawable is not a BitmapDrawable,
                // and a null drawable throws NullPointerException at getBitmap; the catch below
                // takes both, and the row then gets no ripple.
                Palette.from(((BitmapDrawable) viewHolder.binding.coverImage.getDrawable()).getBitmap())
                        .clearFilters()
                        .generate(new Palette.PaletteAsyncListener() {
                            // generate computes the palette in the background and calls
                            // onGenerated later on the main thread, which sets the foreground on
                            // the holder captured here.
                            @Override
                            public void onGenerated(Palette palette) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                                    viewHolder.binding.coverImage.setForeground(ViewUtils.createRippleDrawable(context, palette, 0.25f, 0.5f, R.color.md_grey_300, true));
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public ArtistViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        ItemHomeArtistBinding itemBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_home_artist, viewGroup, false);
        return new ArtistViewHolder(itemBinding, onItemClickListener);
    }

    public ArtistRecyclerAdapter(Context context, List<LiveArtist> liveArtists, OnArtistClickListener onItemClickListener) {
        this.context = context;
        this.liveArtists = liveArtists;
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnArtistClickListener {
        void onItemClick(int adapterPosition);
    }

    public class ArtistViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ItemHomeArtistBinding binding;
        private OnArtistClickListener onItemClickListener;

        public ArtistViewHolder(ItemHomeArtistBinding binding, OnArtistClickListener onItemClickListener) {
            super(binding.getRoot());
            this.binding = binding;
            this.onItemClickListener = onItemClickListener;
            this.binding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // May pass -1 when the row has no adapter position; HomeActivity.onItemClick skips
            // negative values.
            this.onItemClickListener.onItemClick(getAdapterPosition());
        }
    }
}
