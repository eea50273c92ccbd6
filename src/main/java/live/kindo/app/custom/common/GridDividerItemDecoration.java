/*
 * Draws grid lines between RecyclerView items laid out in mNumColumns columns, and reserves the
 * gaps they sit in. getItemOffsets gives each item outside the first column a left gap as wide as
 * mHorizontalDivider, and each item below the first row a top gap as tall as mVerticalDivider.
 * onDraw then paints into those gaps from the children currently attached. Column lines come from
 * the children of the first row, and row lines from the first child of each row.
 */
package live.kindo.app.custom.common;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable mHorizontalDivider;
    private Drawable mVerticalDivider;
    private int mNumColumns;

    public GridDividerItemDecoration(Drawable horizontalDivider, Drawable verticalDivider, int numColumns) {
        mHorizontalDivider = horizontalDivider;
        mVerticalDivider = verticalDivider;
        mNumColumns = numColumns;
    }


    /**
     * Paints one full-height line, inside the parent's vertical padding, just right of each of the
     * first mNumColumns attached children; a slot with no child, as in a single row of two in a
     * three-column grid, is skipped.
     */
    private void drawHorizontalDividers(Canvas canvas, RecyclerView parent) {

        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        for (int i = 0; i < mNumColumns; i++) {
            final View child = parent.getChildAt(i);
            if (child != null) {
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                        child.getLayoutParams();
                final int left = child.getRight() + params.rightMargin;
                final int right = left + mHorizontalDivider.getIntrinsicWidth();

                mHorizontalDivider.setBounds(left, top, right, bottom);
                mHorizontalDivider.draw(canvas);
            }
        }
    }

    private void drawVerticalDividers(Canvas canvas, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        // Row lines go under every row but the last: 7 children in 3 columns give 7/3 = 2 lines, 6
        // children give 6/3 - 1 = 1, and 0 children give -1 so nothing is drawn. mNumColumns must
        // be non-zero here and in getItemOffsets.
        final boolean mod = childCount % mNumColumns == 0;
        final int dividerCount = mod ? (childCount/mNumColumns)-1 : (childCount/mNumColumns);

        for (int i = 0; i < dividerCount; i++) {
            final View child = parent.getChildAt(i * mNumColumns);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                    child.getLayoutParams();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mVerticalDivider.getIntrinsicHeight();

            mVerticalDivider.setBounds(left, top, right, bottom);
            mVerticalDivider.draw(canvas);
        }
    }

    @Override
    public void getItemOffsets (Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // Position 4 in 3 columns: 4 % 3 = 1 gives a left gap and 4 >= 3 gives a top gap; position
        // 0 gets neither.
        final boolean leftEdge = parent.getChildAdapterPosition(view) % mNumColumns == 0;
        if (!leftEdge) {
            outRect.left = mHorizontalDivider.getIntrinsicWidth();
        }

        final boolean topEdge = parent.getChildAdapterPosition(view) < mNumColumns;
        if (!topEdge) {
            outRect.top = mVerticalDivider.getIntrinsicHeight();
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        drawHorizontalDividers(c, parent);
        drawVerticalDividers(c, parent);
    }

}
