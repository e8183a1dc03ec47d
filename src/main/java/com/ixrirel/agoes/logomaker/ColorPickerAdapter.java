/*
 * Turns a fixed list of colour resources into a strip of tappable swatches. The constructor
 * resolves every resource to an ARGB int once. Binding paints each row with the int at its
 * position, and a tap looks that same int up again and hands it to whichever listener is set at
 * that moment. The resolved list alone drives the item count, the painting and the reported value,
 * so the three stay in step.
 */
package com.ixrirel.agoes.logomaker;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter that shows one swatch per colour of the default palette and reports the tapped colour.
 */
public class ColorPickerAdapter extends RecyclerView.Adapter<ColorPickerAdapter.ViewHolder> {
    /**
     * Resolved colours, index for index with colorList; with the ten resources below, position 2
     * holds the red colour.
     */
    private List<Integer> colorPickerColors;
    private LayoutInflater inflater;
    private OnColorPickerClickListener onColorPickerClickListener;

    /**
     * The palette's colour resources, in the order the strip shows them.
     */
    private int[] colorList = new int[]{
            R.color.white,
            R.color.black,
            R.color.red,
            R.color.orange,
            R.color.yellow,
            R.color.green,
            R.color.sky_blue,
            R.color.blue,
            R.color.violet,
            R.color.brown
    };

    ColorPickerAdapter(@NonNull Context context){
        this.inflater = LayoutInflater.from(context);
        this.colorPickerColors = new ArrayList<>();
        for (int color : colorList) {
            // ContextCompat.getColor turns the resource id into the int the view and listener
            // take, so a swatch never needs the Context again.
            colorPickerColors.add(ContextCompat.getColor(context, color));
        }
    }

    @Override
    public ColorPickerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = inflater.inflate(R.layout.color_picker_item_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.colorPickerView.setBackgroundColor(colorPickerColors.get(position));
    }

    @Override
    public int getItemCount() {
        return colorPickerColors.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        View colorPickerView;

        public ViewHolder(View itemView) {
            super(itemView);
            colorPickerView = itemView.findViewById(R.id.color_picker_view);
            // The click handler is set once per holder, not per bind, and reads the position at
            // tap time, so a recycled row reports the colour it shows now.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read on each tap, so one set after the rows exist still
                    // takes effect, and with none set a tap does nothing.
                    if (onColorPickerClickListener != null) {
                        onColorPickerClickListener.onColorPickerClickListener(colorPickerColors.get(getAdapterPosition()));
                    }
                }
            });
        }
    }

    /**
     * Receives the tapped swatch's colour as an ARGB int.
     */
    public interface OnColorPickerClickListener {
        void onColorPickerClickListener(int colorCode);
    }

    public void setOnColorPickerClickListener(OnColorPickerClickListener onColorPickerClickListener) {
        this.onColorPickerClickListener = onColorPickerClickListener;
    }
}
