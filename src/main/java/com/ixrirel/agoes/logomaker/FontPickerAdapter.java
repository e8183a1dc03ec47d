/*
 * Fills a RecyclerView with a list of font names and draws each name in the typeface it names. The
 * rows come from a list of display names, by default the one built by getDefaultFont.
 * onBindViewHolder matches each bound name exactly against a chain of strings and loads the paired
 * file from fontList with Typeface.createFromAsset. Taps and long presses on a row pass through
 * the ViewHolder to one static ClickListener, which setOnItemClickListener installs and which
 * every instance of the adapter shares. The holder calls that listener with no null check, so it
 * must be set before the first tap.
 */
package com.ixrirel.agoes.logomaker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter keeps two parallel tables: display names in fontPicker for row text, and asset file
 * names in fontList for typefaces. The branches in onBindViewHolder are the only link between
 * them.
 */
public class FontPickerAdapter extends RecyclerView.Adapter<FontPickerAdapter.ViewHolder> {
    /**
     * Row labels in display order. The constructor stores this list as passed, without copying it,
     * so getItemCount and binding read the caller's list directly.
     */
    private List<String> fontPicker;
    private LayoutInflater inflater;
    /**
     * Static, so one listener serves every adapter instance and every holder. It stays null until
     * setOnItemClickListener runs, and the last call on any adapter replaces it for all of them.
     */
    private static ClickListener clickListener;
    private Context context;
    /**
     * Overwritten with the newest typeface on every bind and read only inside the same branch. It
     * carries no state from one row to the next.
     */
    private Typeface currentFont;

    /**
     * Asset paths relative to the assets root, 46 entries at indices 0 to 45. Index i pairs with
     * the i-th name of getDefaultFont and the i-th branch of onBindViewHolder, so reordering one
     * table without the other loads the wrong file for a name.
     */
    private String[] fontList = new String[]{
            "AdineKirnberg-Script.ttf",
            "Allura-Regular.ttf",
            "Autumn in November.ttf",
            "bauerg.ttf",
            "BebasNeue Bold.otf",
            "BebasNeue Book.otf",
            "BebasNeue Light.otf",
            "BebasNeue Regular.otf",
            "BebasNeue Thin.otf",
            "bromello.ttf",
            "Brusher-Regular.ttf",
            "Dancing Script.ttf",
            "EleganTech-.ttf",
            "Feronia.ttf",
            "HelloScript TRIAL.ttf",
            "Milkshake.ttf",
            "NexaRustSans-Black.otf",
            "NexaRustScriptL-0.otf",
            "NexaRustSlab-BlackShadow01.otf",
            "norwester.otf",
            "ostrich-regular.ttf",
            "OstrichSans-Black.otf",
            "OstrichSans-Bold.otf",
            "OstrichSansDashed-Medium.otf",
            "OstrichSans-Heavy.otf",
            "OstrichSans-Light.otf",
            "OstrichSans-Medium.otf",
            "OstrichSansRounded-Medium.otf",
            "Pamega demo.ttf",
            "Poppins-Bold.otf",
            "Poppins-Light.otf",
            "Poppins-Regular.otf",
            "Poppins-SemiBold.otf",
            "Poppins-Thin.otf",
            "Raleway-Bold.ttf",
            "Raleway-Light.ttf",
            "Raleway-Medium.ttf",
            "Raleway-Regular.ttf",
            "Raleway-Thin.ttf",
            "Roboto-Bold.ttf",
            "Roboto-Light.ttf",
            "Roboto-Medium.ttf",
            "Roboto-Regular.ttf",
            "Roboto-Thin.ttf",
            "Sophia.ttf",
            "Variane Script.ttf"
    };

    /**
     * Takes any list of names, but a row gets its own typeface only when its name equals one of
     * the strings tested in onBindViewHolder.
     */
    FontPickerAdapter(@NonNull Context context, @NonNull List<String> fontPicker){
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.fontPicker = fontPicker;
    }

    FontPickerAdapter(@NonNull Context context){
        // Delegates with the 46-name default list, which holds exactly the strings the bind
        // branches test, so every default row finds a typeface.
        this(context, getDefaultFont(context));
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public FontPickerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is passed
        // only so the layout's root params are resolved.
        View view = inflater.inflate(R.layout.font_picker_item_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The text is set first because the branches below read the name back from the TextView,
        // not from the list. A name that matches no branch leaves the typeface untouched, so a
        // recycled row keeps the typeface from its earlier binding.
        holder.fontPickerView.setText(fontPicker.get(position));

        // Show each font name rendered in its own typeface
        if (holder.fontPickerView.getText().toString().equals("AdineKirnberg Script")){
            // A new Typeface is read from assets on every bind, including rebinds while scrolling.
            // A missing asset file makes createFromAsset throw a RuntimeException.
            currentFont = Typeface.createFromAsset(this.context.getAssets(), fontList[0]);
            holder.fontPickerView.setTypeface(currentFont);
        }else if(holder.fontPickerView.getText().toString().equals("Allura Regular")){
            currentFont = Typeface.createFromAsset(this.context.getAssets(), fontList[1]);
            holder.fontPickerView.setTypeface(currentFont);
        }else if(holder.fontPickerView.getText().toString().equals("Autumn in November")){
            currentFont = Typeface.createFromAsset(this.context.getAssets(), fontList[2]);
            holder.fontPickerView.setTypeface(currentFont);
        }else if(holder.fontPickerView.getText().toString().equals("bauerg")){
            currentFont = Typeface.createFromAsset(this.context.getAssets(), fontList[3]);
            holder.fontPickerView.setTypeface(currentFont);
        }else if(holder.fontPickerView.getText().toString().equals("BebasNeue Bold")){
            // For example, position 4 of the default list binds "BebasNeue Bold", reaches this
            // branch and loads fontList[4], "BebasNeue Bold.otf".
            currentFont = Typeface.createFromAsset(this.context.getAssets(), fontList[4]);
            holder.fontPickerView.setTypeface(currentFont);
        }else if(holder.fontPickerView.getText().toString().equals("BebasNeue Book")){
            currentFont = Typeface.createFromAsset(this.context.getAssets(), fontList[5]);
            holder.fontPickerView.setTypeface(currentFont);
        }else if(holder.fontPickerView.getText().toString().equals("BebasNeue Light")){
            currentFont = Typeface.createFromAsset(this.context.getAssets(), fontList[6]);
            holder.fontPickerView.setTypeface(currentFont);
        }else if(holder.fontPickerView.getText().toString().equals("BebasNeue Regular")){
            currentFont = Typeface.createFromAsset(this.context.getAssets(), fontList[7]);
            holder.fontPickerView.setTypeface(currentFont);
        }else if(holder.fontPickerView.getText().toString().equals("BebasNeue Thin")){
            currentFont = Typeface.createFromAsset(this.context.getAssets(), fontList[8]);
            holder.fontPickerView.setTypeface(currentFont);
        }else if(holder.fontPickerView.getText().toString().equals("bromello")){
            currentFont = Typeface.createFromAsset(this.context.getAssets(), fontList[9]);
            holder.fontPickerView.setTypeface(currentFont);
        }else if(holder.fontPickerView.getText().toString().equals("Brusher Regular")){
            currentFont = Typeface.createFromAsset(this.context.getAssets(), fontList[10]);
            holder.fontPickerView.setTypeface(currentFont);
        }else if(holder.fontPickerView.getText().toString().equals("Dancing Script")){
            currentFont = Typeface.createFromAsset(this.context.getAssets(), fontList[11]);
            holder.fontPickerView.setTypeface(currentFont);
        }else if(holder.fontPickerView.getText().toString().equals("EleganTech")){
            currentFont = Typeface.createFromAsset(this.context.getAssets(), fontList[12]);
            holder.fontPickerView.setTypeface(currentFont);
        }else if(holder.fontPickerView.getText().toString().equals("Feronia")){
            currentFont = Typeface.createFromAsset(this.context.getAssets(), fontList[13]);
            holder.fontPickerView.setTypeface(currentFont);
        }else if(holder.fontPickerView.getText().toString().equals("HelloScript")){
            currentFont = Typeface.createFromAsset(this.context.getAssets(), fontList[14]);
            holder.fontPickerView.setTypeface(currentFont);
        }else if(holder.fontPickerView.getText().toString().equals("Milkshake")){
            currentFont = Typeface.createFromAsset(this.context.getAssets(), fontList[15]);
            holder.fontPickerView.setTypeface(currentFont);
        }else if(holder.fontPickerView.getText().toString().equals("NexaRustSans Black")){
            currentFont = Typeface.createFromAsset(this.context.getAssets(), fontList[16]);
            holder.fontPickerView.setTypeface(currentFont);
        }else if(holder.fontPickerView.getText().toString().equals("NexaRustScript")){
            currentFont = Typeface.createFromAsset(this.context.getAssets(), fontList[17]);
            holder.fontPickerView.setTypeface(currentFont);
        }else if(holder.fontPickerView.getText().toString().equals("NexaRustSlab BlackShadow")){
            currentFont = Typeface.createFromAsset(this.context.getAssets(), fontList[18]);
            holder.fontPickerView.setTypeface(currentFont);
        }else if(holder.fontPickerView.getText().toString().equals("norwester")){
            // Names are case-sensitive here: "norwester" must stay lowercase in getDefaultFont to
            // reach fontList[19].
            currentFont = Typeface.createFromAsset(this.context.getAssets(), fontList[19]);
            holder.fontPickerView.setTypeface(currentFont);
        }else if(holder.fontPickerView.getText().toString().equals("ostrich-regular")){
            currentFont = Typeface.createFromAsset(this.context.getAssets(), fontList[20]);
            holder.fontPickerView.setTypeface(currentFont);
        }else if(holder.fontPickerView.getText().toString().equals("OstrichSans Black")){
            currentFont = Typeface.createFromAsset(this.context.getAssets(), fontList[21]);
            holder.fontPickerView.setTypeface(currentFont);
        }else if(holder.fontPickerView.getText().toString().equals("OstrichSans Bold")){
            currentFont = Typeface.createFromAsset(this.context.getAssets(), fontList[22]);
            holder.fontPickerView.setTypeface(currentFont);
        }else if(holder.fontPickerView.getText().toString().equals("OstrichSansDashed Medium")){
            currentFont = Typeface.createFromAsset(this.context.getAssets(), fontList[23]);
            holder.fontPickerView.setTypeface(currentFont);
        }else if(holder.fontPickerView.getText().toString().equals("OstrichSans Heavy")){
            currentFont = Typeface.createFromAsset(this.context.getAssets(), fontList[24]);
            holder.fontPickerView.setTypeface(currentFont);
        }else if(holder.fontPickerView.getText().toString().equals("OstrichSans Light")){
            currentFont = Typeface.createFromAsset(this.context.getAssets(), fontList[25]);
            holder.fontPickerView.setTypeface(currentFont);
        }else if(holder.fontPickerView.getText().toString().equals("OstrichSans Medium")){
            currentFont = Typeface.createFromAsset(this.context.getAssets(), fontList[26]);
            holder.fontPickerView.setTypeface(currentFont);
        }else if(holder.fontPickerView.getText().toString().equals("OstrichSansRounded Medium")){
            currentFont = Typeface.createFromAsset(this.context.getAssets(), fontList[27]);
            holder.fontPickerView.setTypeface(currentFont);
        }else if(holder.fontPickerView.getText().toString().equals("Pamega demo")){
            currentFont = Typeface.createFromAsset(this.context.getAssets(), fontList[28]);
            holder.fontPickerView.setTypeface(currentFont);
        }else if(holder.fontPickerView.getText().toString().equals("Poppins Bold")){
            currentFont = Typeface.createFromAsset(this.context.getAssets(), fontList[29]);
            holder.fontPickerView.setTypeface(currentFont);
        }else if(holder.fontPickerView.getText().toString().equals("Poppins Light")){
            currentFont = Typeface.createFromAsset(this.context.getAssets(), fontList[30]);
            holder.fontPickerView.setTypeface(currentFont);
        }else if(holder.fontPickerView.getText().toString().equals("Poppins Regular")){
            currentFont = Typeface.createFromAsset(this.context.getAssets(), fontList[31]);
            holder.fontPickerView.setTypeface(currentFont);
        }else if(holder.fontPickerView.getText().toString().equals("Poppins SemiBold")){
            currentFont = Typeface.createFromAsset(this.context.getAssets(), fontList[32]);
            holder.fontPickerView.setTypeface(currentFont);
        }else if(holder.fontPickerView.getText().toString().equals("Poppins Thin")){
            currentFont = Typeface.createFromAsset(this.context.getAssets(), fontList[33]);
            holder.fontPickerView.setTypeface(currentFont);
        }else if(holder.fontPickerView.getText().toString().equals("Raleway Bold")){
            currentFont = Typeface.createFromAsset(this.context.getAssets(), fontList[34]);
            holder.fontPickerView.setTypeface(currentFont);
        }else if(holder.fontPickerView.getText().toString().equals("Raleway Light")){
            currentFont = Typeface.createFromAsset(this.context.getAssets(), fontList[35]);
            holder.fontPickerView.setTypeface(currentFont);
        }else if(holder.fontPickerView.getText().toString().equals("Raleway Medium")){
            currentFont = Typeface.createFromAsset(this.context.getAssets(), fontList[36]);
            holder.fontPickerView.setTypeface(currentFont);
        }else if(holder.fontPickerView.getText().toString().equals("Raleway Regular")){
            currentFont = Typeface.createFromAsset(this.context.getAssets(), fontList[37]);
            holder.fontPickerView.setTypeface(currentFont);
        }else if(holder.fontPickerView.getText().toString().equals("Raleway Thin")){
            currentFont = Typeface.createFromAsset(this.context.getAssets(), fontList[38]);
            holder.fontPickerView.setTypeface(currentFont);
        }else if(holder.fontPickerView.getText().toString().equals("Roboto Bold")){
            currentFont = Typeface.createFromAsset(this.context.getAssets(), fontList[39]);
            holder.fontPickerView.setTypeface(currentFont);
        }else if(holder.fontPickerView.getText().toString().equals("Roboto Light")){
            currentFont = Typeface.createFromAsset(this.context.getAssets(), fontList[40]);
            holder.fontPickerView.setTypeface(currentFont);
        }else if(holder.fontPickerView.getText().toString().equals("Roboto Medium")){
            currentFont = Typeface.createFromAsset(this.context.getAssets(), fontList[41]);
            holder.fontPickerView.setTypeface(currentFont);
        }else if(holder.fontPickerView.getText().toString().equals("Roboto Regular")){
            currentFont = Typeface.createFromAsset(this.context.getAssets(), fontList[42]);
            holder.fontPickerView.setTypeface(currentFont);
        }else if(holder.fontPickerView.getText().toString().equals("Roboto Thin")){
            currentFont = Typeface.createFromAsset(this.context.getAssets(), fontList[43]);
            holder.fontPickerView.setTypeface(currentFont);
        }else if(holder.fontPickerView.getText().toString().equals("Sophia")){
            currentFont = Typeface.createFromAsset(this.context.getAssets(), fontList[44]);
            holder.fontPickerView.setTypeface(currentFont);
        }else if(holder.fontPickerView.getText().toString().equals("Variane Script.tff")){
            currentFont = Typeface.createFromAsset(this.context.getAssets(), fontList[45]);
            holder.fontPickerView.setTypeface(currentFont);
        }
    }

    @Override
    public int getItemCount() {
        // The count comes from the name list, not fontList. A custom list can be longer or shorter
        // than 46, and its rows bind normally; names with no branch simply get no typeface.
        return fontPicker.size();
    }

    /**
     * Static nested class, so it holds no reference to an adapter and reaches the callback only
     * through the static clickListener field.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener, View.OnLongClickListener{

        /**
         * The row's label. Both the name and the typeface go onto this view.
         */
        TextView fontPickerView;

        public ViewHolder(View itemView) {
            super(itemView);
            // The listeners go on the whole row view, so a press anywhere in the row counts, not
            // only on the text.
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
            // R.id.sample_font must be a TextView in font_picker_item_list, or this assignment
            // throws.
            fontPickerView = itemView.findViewById(R.id.sample_font);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) when the row is tapped
            // while being removed or before a pending layout settles. Listeners should check for
            // it before indexing a list. If no listener was set, this line throws
            // NullPointerException.
            clickListener.onItemClick(getAdapterPosition(), v);
        }

        @Override
        public boolean onLongClick(View v) {
            // The same position rules as onClick apply: the value may be -1, and a missing
            // listener throws here too.
            clickListener.onItemLongClick(getAdapterPosition(), v);
            // Consumed, so releasing the touch after a long press does not also dispatch onClick.
            return true;
        }
    }

    /**
     * Makes the view visible and replaces its background with two layered ovals: a 20 by 20 pixel
     * one filled with colorCode and a 5 by 5 pixel white one.
     */
    private void buildFontPickerView(View view, int colorCode){

        view.setVisibility(View.VISIBLE);

        ShapeDrawable biggerCircle;
        ShapeDrawable smallerCircle;

        biggerCircle = new ShapeDrawable(new OvalShape());
        // The intrinsic size lets a container that asks for the drawable's size get 20 pixels,
        // while setBounds fixes where it paints when drawn on its own.
        biggerCircle.setIntrinsicHeight(20);
        biggerCircle.setIntrinsicWidth(20);
        biggerCircle.setBounds(new Rect(0, 0, 20, 20));
        // colorCode is a packed ARGB int, as used by Paint.setColor, for example Color.RED.
        biggerCircle.getPaint().setColor(colorCode);

        smallerCircle = new ShapeDrawable(new OvalShape());
        smallerCircle.setIntrinsicHeight(5);
        smallerCircle.setIntrinsicWidth(5);
        smallerCircle.setBounds(new Rect(0, 0, 5, 5));
        smallerCircle.getPaint().setColor(Color.WHITE);

        // Padding of 10 on each side, which the drawable reports through getPadding to whatever
        // lays it out.
        smallerCircle.setPadding(10, 10, 10, 10);

        // LayerDrawable draws layers in array order, so the white oval is painted first and the
        // colored oval is painted over it.
        Drawable[] layers = {smallerCircle, biggerCircle};

        LayerDrawable layerDrawable = new LayerDrawable(layers);

        // The layered drawable becomes the view's whole background and replaces any earlier one.
        view.setBackgroundDrawable(layerDrawable);
    }

    /**
     * Builds a fresh ArrayList on each call, so a caller can change its copy without touching
     * other adapters. The 46 names are in the same order as fontList, so entry i here pairs with
     * fontList[i] through the bind branches.
     */
    public static List<String> getDefaultFont(Context context){
        List<String> fontPicker = new ArrayList<>();
        fontPicker.add("AdineKirnberg Script");
        fontPicker.add("Allura Regular");
        fontPicker.add("Autumn in November");
        fontPicker.add("bauerg");
        fontPicker.add("BebasNeue Bold");
        fontPicker.add("BebasNeue Book");
        fontPicker.add("BebasNeue Light");
        fontPicker.add("BebasNeue Regular");
        fontPicker.add("BebasNeue Thin");
        fontPicker.add("bromello");
        fontPicker.add("Brusher Regular");
        fontPicker.add("Dancing Script");
        fontPicker.add("EleganTech");
        fontPicker.add("Feronia");
        fontPicker.add("HelloScript");
        fontPicker.add("Milkshake");
        fontPicker.add("NexaRustSans Black");
        fontPicker.add("NexaRustScript");
        fontPicker.add("NexaRustSlab BlackShadow");
        fontPicker.add("norwester");
        fontPicker.add("ostrich-regular");
        fontPicker.add("OstrichSans Black");
        fontPicker.add("OstrichSans Bold");
        fontPicker.add("OstrichSansDashed Medium");
        fontPicker.add("OstrichSans Heavy");
        fontPicker.add("OstrichSans Light");
        fontPicker.add("OstrichSans Medium");
        fontPicker.add("OstrichSansRounded Medium");
        fontPicker.add("Pamega demo");
        fontPicker.add("Poppins Bold");
        fontPicker.add("Poppins Light");
        fontPicker.add("Poppins Regular");
        fontPicker.add("Poppins SemiBold");
        fontPicker.add("Poppins Thin");
        fontPicker.add("Raleway Bold");
        fontPicker.add("Raleway Light");
        fontPicker.add("Raleway Medium");
        fontPicker.add("Raleway Regular");
        fontPicker.add("Raleway Thin");
        fontPicker.add("Roboto Bold");
        fontPicker.add("Roboto Light");
        fontPicker.add("Roboto Medium");
        fontPicker.add("Roboto Regular");
        fontPicker.add("Roboto Thin");
        fontPicker.add("Sophia");
        fontPicker.add("Variane Script.tff");
        return fontPicker;
    }

    /**
     * Callback for row presses. Both methods get the adapter position, which may be -1, and the
     * row view that was pressed.
     */
    public interface ClickListener {
        public void onItemClick(int position, View v);

        public void onItemLongClick(int position, View v);
    }

    /**
     * Writes the static field, so this replaces the listener for every FontPickerAdapter, not just
     * this one. Passing null makes later taps throw in the holder.
     */
    public void setOnItemClickListener(ClickListener clickListenerInterface) {
        clickListener = clickListenerInterface;
    }

}
