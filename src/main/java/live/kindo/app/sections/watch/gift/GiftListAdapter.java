/*
 * Binds a list of products to grid cells and tracks one selected position, drawn with a yellow
 * stroke background. A click redraws the previous selection, highlights the clicked cell, stores
 * its position and reports the product to the OnGiftClickListener. clearSelection sets the
 * position back to -1 and redraws the cell that was selected. Items with a null id are padding and
 * are bound invisible.
 */
package live.kindo.app.sections.watch.gift;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import live.kindo.app.R;
import live.kindo.app.databinding.ItemGiftListBinding;
import live.kindo.app.storage.ViewUtils;

public class GiftListAdapter extends RecyclerView.Adapter<GiftListAdapter.ViewHolder> {

    private ArrayList<ProductItemResponse> giftList;
    private ProductItemResponse productItemResponse;
    /**
     * -1 means nothing is selected. It never equals a bound position, so every cell is drawn
     * without the highlight.
     */
    private int selectedPosition = -1;
    private Context context;
    private OnGiftClickListener clickListener;

    public GiftListAdapter(ArrayList<ProductItemResponse> giftList, Context context, OnGiftClickListener clickListener) {
        this.giftList = giftList;
        this.context = context;
        this.clickListener = clickListener;
    }

    public ProductItemResponse getItem(int index) {
        return giftList.get(index);
    }

    @Override
    public int getItemCount() {
        return giftList.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // Recycled views may still carry the highlight of another position, so it is cleared
        // unless this is the selected one, which gets it back.
        if (selectedPosition != holder.getAdapterPosition()) {
            holder.binding.rootLayout.setBackgroundResource(0);
        } else {
            holder.binding.rootLayout.setBackground(context.getResources().getDrawable(R.drawable.bg_stroke_yellow));
        }

        // Kept in a field shared by all bindings but used only right away, here.
        productItemResponse = getItem(holder.getAdapterPosition());
        holder.bind(productItemResponse, holder.getAdapterPosition());

        holder.binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Rebinding the old position lets onBindViewHolder remove its highlight, since
                // selectedPosition no longer matches it.
                notifyItemChanged(selectedPosition);
                // The clicked cell is highlighted directly rather than through a rebind.
                holder.binding.rootLayout.setBackground(context.getResources().getDrawable(R.drawable.bg_stroke_yellow));
                // The position is read when the click happens, not captured at bind time, so it
                // still matches the item after the list shifts.
                selectedPosition = holder.getAdapterPosition();

                if (clickListener != null) {
                    clickListener.onItemClick(holder.itemView, getItem(holder.getAdapterPosition()));
                }
            }

        });

        holder.binding.executePendingBindings();
    }

    @Override
    public GiftListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemGiftListBinding binding = ItemGiftListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemGiftListBinding binding;
        String density;

        public ViewHolder(ItemGiftListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            density = ViewUtils.getDensityName(context);
        }

        public void bind(ProductItemResponse model, int position) {

            if (model.id != null) {
                // The thumbnail comes from the second image. A real product therefore needs at
                // least two images, or get(1) throws IndexOutOfBoundsException.
                model.thumbnailUrl = model.images.get(1).url;

                // A recycled view may have shown a padding item.
                binding.rootLayout.setVisibility(View.VISIBLE);
                binding.setProduct(model);
                binding.executePendingBindings();
            } else {
                // INVISIBLE rather than GONE keeps the cell's space, so the grid stays regular.
                binding.rootLayout.setVisibility(View.INVISIBLE);
            }
        }

    }

    public interface OnGiftClickListener {
        void onItemClick(View v, ProductItemResponse model);
    }

    public void clearSelection() {
        // The old position is saved before resetting, so that cell is the one redrawn without the
        // highlight.
        int previousItem = selectedPosition;
        selectedPosition = -1;
        notifyItemChanged(previousItem);
    }


}
