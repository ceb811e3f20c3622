/*
 * RecyclerView adapter for a grid of picked images. It keeps its own copy of the ImageItem list
 * and shows one cell per image, plus a trailing add cell while the count is under max. Cells are
 * told apart only by position: the one at images.size() is the add cell. All clicks go to one
 * listener. The add cell calls onItemClick, an image calls onItemYuLanClick with its file path,
 * and a delete mark calls onItemDeleteClick. The adapter removes nothing itself; a changed list
 * comes back through setImages.
 */
package com.ralrolor.frokhn.utils.photo;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrolor.frokhn.R;
import com.ypx.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

/** The picked images (each with a delete mark) plus an "add" cell while fewer than max. */
public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.Holder> {

    public interface OnRecyclerViewItemClickListener {
        /** the add cell */
        void onItemClick(View view, int position);

        void onItemDeleteClick(View view, int position);

        /** tap on an image: preview */
        void onItemYuLanClick(View view, String url, int position);
    }

    private final Context context;
    private final int max;
    /**
     * A private copy, so later changes to the caller's list show only after setImages.
     */
    private final List<ImageItem> images = new ArrayList<>();
    private OnRecyclerViewItemClickListener listener;

    public ImagePickerAdapter(Context context, List<ImageItem> data, int max) {
        this.context = context;
        this.max = max;
        setImages(data);
    }

    /**
     * Replaces every item and redraws every cell; data must not be null.
     */
    public void setImages(List<ImageItem> data) {
        images.clear();
        images.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // With max 3: 0 images give 1 cell, 2 give 3 cells, and 3 give 3 cells with no add cell.
        return images.size() < max ? images.size() + 1 : images.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_image_picker, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        boolean add = position == images.size();
        holder.add.setVisibility(add ? View.VISIBLE : View.GONE);
        holder.delete.setVisibility(add ? View.GONE : View.VISIBLE);
        // The add cell gets a null bitmap so a recycled cell does not keep an old picture; image
        // cells decode their file afresh at each bind.
        holder.img.setImageBitmap(add ? null : BitmapFactory.decodeFile(images.get(position).getPath()));
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time because cells may have moved since binding;
            // NO_POSITION means the cell is being removed.
            int pos = holder.getAdapterPosition();
            if (listener == null || pos == RecyclerView.NO_POSITION) {
                return;
            }
            if (pos == images.size()) {
                listener.onItemClick(v, pos);
            } else {
                listener.onItemYuLanClick(v, images.get(pos).getPath(), pos);
            }
        });
        holder.delete.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (listener != null && pos != RecyclerView.NO_POSITION) {
                listener.onItemDeleteClick(v, pos);
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView img;
        final View delete;
        final View add;

        Holder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.iv_img);
            delete = itemView.findViewById(R.id.iv_delete);
            add = itemView.findViewById(R.id.tv_add);
        }
    }
}
