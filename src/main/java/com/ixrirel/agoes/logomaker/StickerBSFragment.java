/*
 * Shows a bottom-sheet dialog holding a three-column grid of picture resources for one category,
 * picked by the "category" string in the fragment's arguments, and hands the tapped picture to a
 * registered listener as a decoded Bitmap before closing. setupDialog inflates the sheet, starts a
 * banner ad request, hooks a callback that dismisses the fragment once the sheet is dragged to
 * hidden, tints the sheet container, and attaches at most one of fifteen inner adapters. Each
 * adapter holds a fixed array of resource ids, binds them into identical image cells, and picks
 * each cell's background from words inside the resource's entry name. Adapters reach the
 * fragment's resources, the listener field and dismiss() through their enclosing instance. The
 * banner created in setupDialog is destroyed in onDestroyView, so those two calls are paired for
 * each sheet view.
 */
package com.ixrirel.agoes.logomaker;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Callers must supply a "category" string in the arguments before the dialog is set up, and should
 * register a StickerListener to receive picks; with no listener a tap only closes the sheet.
 */
public class StickerBSFragment extends BottomSheetDialogFragment {
    /**
     * Read at click time, not at setup, so a null value here means a tapped picture is decoded
     * nowhere and the sheet simply closes.
     */
    private StickerListener mStickerListener;
    /**
     * Assigned in setupDialog and destroyed in onDestroyView, so setupDialog has to have run for
     * the current view before that teardown happens.
     */
    private AdView mAdView;

    /**
     * Can be called before or after the sheet is shown, because every holder looks the field up
     * only when a cell is tapped; a later call replaces the earlier receiver.
     */
    public void setStickerListener(StickerListener stickerListener) {
        mStickerListener = stickerListener;
    }

    /**
     * setupDialog is marked restricted in the support library, so the lint warning is suppressed;
     * the whole sheet tree, ad, behaviour hook and adapter choice are built here rather than in
     * onCreateView.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {
        // The base call applies the dialog style first, including any window features, which have
        // to be requested before setContentView runs.
        super.setupDialog(dialog, style);
        // Inflated with a null root; the dialog's setContentView then supplies the container that
        // holds this view.
        View contentView = View.inflate(getContext(), R.layout.fragment_logo_list, null);
        // For a bottom-sheet dialog this wraps the view in a sheet container inside a
        // CoordinatorLayout; every getParent() lookup below depends on that wrapping, so this call
        // must come before them.
        dialog.setContentView(contentView);

        // Load AdView
        mAdView = contentView.findViewById(R.id.adView);
        // A default request with no extra targeting; loadAd returns at once and the banner fills
        // in whenever the ad arrives, so the grid setup below never waits on the network.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The cast holds because the sheet container's parent is a CoordinatorLayout; hosting the
        // same content in a plain dialog would make it throw ClassCastException.
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams)((View) contentView.getParent()).getLayoutParams();
        // The behaviour stored in the container's layout params is what drives dragging,
        // collapsing and hiding of the sheet.
        CoordinatorLayout.Behavior behavior = lp.getBehavior();
        // Only a BottomSheetBehavior accepts this callback, so any other behaviour is left
        // untouched and the hide-to-dismiss rule then does not apply.
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(mBottomSheetBehaviorCallback);
        }
        ((View) contentView.getParent()).setBackgroundColor(getResources().getColor(R.color.abuabu));

        // rvEmoji is the grid that receives whichever adapter the category chooses.
        RecyclerView rvEmoji = contentView.findViewById(R.id.rvEmoji);
        // Three fixed columns; for example 45 travel pictures fill exactly 15 rows, while 109
        // building pictures need 37 rows with a single cell on the last one.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        rvEmoji.setLayoutManager(gridLayoutManager);

        // Every adapter object is built on each setup though at most one gets attached; each holds
        // only an id array, and pictures load only when cells bind.
        TravelAdapter travelAdapter = new TravelAdapter();
        BuildingAdapter buildingAdapter = new BuildingAdapter();
        NatureAdapter natureAdapter = new NatureAdapter();
        AutomotiveAdapter automotiveAdapter = new AutomotiveAdapter();
        FurnitureAdapter furnitureAdapter = new FurnitureAdapter();
        TechnologyAdapter technologyAdapter = new TechnologyAdapter();
        SportsAdapter sportsAdapter = new SportsAdapter();
        AnimalsAdapter animalsAdapter = new AnimalsAdapter();
        BusinessAdapter businessAdapter = new BusinessAdapter();
        RestaurantAdapter restaurantAdapter = new RestaurantAdapter();
        HumanAdapter humanAdapter = new HumanAdapter();
        HealthAdapter healthAdapter = new HealthAdapter();
        LetterAdapter letterAdapter = new LetterAdapter();
        MiscAdapter miscAdapter = new MiscAdapter();
        NumberAdapter numberAdapter = new NumberAdapter();

        // Matching uses equals, so it is exact and case-sensitive: "Travel" or "human" match
        // nothing, and any value outside the fifteen keys leaves the grid without an adapter, so
        // no pictures appear.
        String category = getArguments().getString("category");
        // The first matching key wins and the else chain stops, so for a recognised key exactly
        // one setAdapter call runs.
        if (category.equals("travel")) {
            rvEmoji.setAdapter(travelAdapter);
        } else
        if (category.equals("building")) {
            rvEmoji.setAdapter(buildingAdapter);
        } else
        if (category.equals("nature")) {
            rvEmoji.setAdapter(natureAdapter);
        } else
        if (category.equals("automotive")) {
            rvEmoji.setAdapter(automotiveAdapter);
        } else
        if (category.equals("furniture")) {
            rvEmoji.setAdapter(furnitureAdapter);
        } else
        if (category.equals("technology")) {
            rvEmoji.setAdapter(technologyAdapter);
        } else
        if (category.equals("sports")) {
            rvEmoji.setAdapter(sportsAdapter);
        } else
        if (category.equals("animals")) {
            rvEmoji.setAdapter(animalsAdapter);
        } else
        if (category.equals("business")) {
            rvEmoji.setAdapter(businessAdapter);
        } else
        if (category.equals("restaurant")) {
            rvEmoji.setAdapter(restaurantAdapter);
        } else
        if (category.equals("humans")) {
            // The key is the plural "humans", while the adapter is HumanAdapter; the singular
            // string selects nothing.
            rvEmoji.setAdapter(humanAdapter);
        } else
        if (category.equals("health")) {
            rvEmoji.setAdapter(healthAdapter);
        } else
        if (category.equals("letter")) {
            rvEmoji.setAdapter(letterAdapter);
        } else
        if (category.equals("miscellaneous")) {
            // Only the full word "miscellaneous" reaches MiscAdapter; the short form "misc" does
            // not.
            rvEmoji.setAdapter(miscAdapter);
        } else
        if (category.equals("number")) {
            // The "number" grid is filled from ids named logo_1 to logo_8.
            rvEmoji.setAdapter(numberAdapter);
        }
    }

    /** Each setup builds a new banner, so the one it loaded is released with the sheet's view. */
    @Override
    public void onDestroyView() {
        // Runs before the base call so the banner is torn down while the hierarchy it sits in
        // still exists; it relies on mAdView having been set in setupDialog.
        mAdView.destroy();
        super.onDestroyView();
    }

    /**
     * Initialised when the fragment object is constructed, before any lifecycle method runs, so it
     * is already non-null when setupDialog registers it.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            // A drag or fling that fully hides the sheet reports STATE_HIDDEN; calling dismiss()
            // then ends the fragment and its dialog together, so a hidden sheet always leads to
            // the fragment being removed.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
        }

        // Required by the abstract callback type; slide progress needs no handling here, so the
        // body stays empty.
        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }
    };


    /**
     * Gets the picked picture as a Bitmap decoded on each tap; it is called from a click handler
     * on the UI thread, just before the sheet starts dismissing.
     */
    public interface StickerListener {
        void onStickerClick(Bitmap bitmap);
    }

    /**
     * Serves the 45 travel ids; entries whose resource name holds "dark" get the dark cell
     * background and all others get white.
     */
    public class TravelAdapter extends RecyclerView.Adapter<TravelAdapter.ViewHolder> {
        /**
         * Array order is grid order: index 0 is the top-left cell, index 3 starts the second row,
         * and index 44 ends the fifteenth row.
         */
        int[] travelList = {R.mipmap.travel_1, R.mipmap.travel_2, R.mipmap.travel_3, R.mipmap.travel_4, R.mipmap.travel_5,
                            R.mipmap.travel_6, R.mipmap.travel_7, R.mipmap.travel_8, R.mipmap.travel_9, R.mipmap.travel_10,
                            R.mipmap.travel_11, R.mipmap.travel_12, R.mipmap.travel_13, R.mipmap.travel_14, R.mipmap.travel_15,
                            R.mipmap.travel_16, R.mipmap.travel_17, R.mipmap.travel_18, R.mipmap.travel_19, R.mipmap.travel_20,
                            R.mipmap.travel_21, R.mipmap.travel_22_dark, R.mipmap.travel_23, R.mipmap.travel_24, R.mipmap.travel_25,
                            R.mipmap.travel_26_dark, R.mipmap.travel_27, R.mipmap.travel_28_dark, R.mipmap.travel_29, R.mipmap.travel_30_dark,
                            R.mipmap.travel_31, R.mipmap.travel_32, R.mipmap.travel_33, R.mipmap.travel_34_dark, R.mipmap.travel_35,
                            R.mipmap.travel_36_dark, R.mipmap.travel_37, R.mipmap.travel_38, R.mipmap.travel_39, R.mipmap.travel_40_dark,
                            R.mipmap.travel_41_dark, R.mipmap.travel_42, R.mipmap.travel_43_dark, R.mipmap.travel_44, R.mipmap.travel_45_dark};

        /**
         * Every adapter inflates the same image_gallery cell; passing parent with attachToRoot
         * false lets the cell's layout params resolve against the grid while leaving attachment to
         * RecyclerView.
         */
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_gallery, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // position is kept below getItemCount by RecyclerView, so it always indexes inside
            // travelList.
            holder.imgSticker.setImageResource(travelList[position]);
            // getResourceEntryName gives the bare name, e.g. travel_22_dark, so this is a
            // substring test; that id sits at index 21 and gets the dark background.
            if (getResources().getResourceEntryName(travelList[position]).contains("dark")) {
                holder.imgSticker.setBackgroundResource(R.color.image_gallery_dark);
            }
            else {
                // Set explicitly on every bind because holders are reused: without this branch a
                // recycled cell that last showed a dark item would keep the dark background.
                holder.imgSticker.setBackgroundResource(R.color.white);
            }
        }

        @Override
        public int getItemCount() {
            // 45, the upper bound RecyclerView uses for every position it binds in this grid.
            return travelList.length;
        }

        /**
         * Nested in the adapter, so it reads travelList directly and reaches the fragment's
         * listener, resources and dismiss() through the enclosing instances.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView imgSticker;

            ViewHolder(View itemView) {
                super(itemView);
                // Looked up once per holder and reused on every later bind of that holder.
                imgSticker = itemView.findViewById(R.id.logo);

                // One click listener per holder, attached at creation; it reads the position only
                // when clicked, so a holder rebound to another item delivers the new item.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no listener registered the decode is skipped, but the sheet still
                        // closes below.
                        if (mStickerListener != null) {
                            // getLayoutPosition gives the cell's current place in the grid;
                            // decodeResource builds a new full-size Bitmap per tap and returns
                            // null if the resource cannot be decoded as one.
                            mStickerListener.onStickerClick(BitmapFactory.decodeResource(getResources(), travelList[getLayoutPosition()]));
                        }
                        // Runs after delivery so the listener receives the bitmap while the sheet
                        // is still showing; each tap yields a single pick and then closes.
                        dismiss();
                    }
                });
            }
        }
    }

    /**
     * Serves the 109 building ids, choosing among four backgrounds from words in each entry name.
     */
    public class BuildingAdapter extends RecyclerView.Adapter<BuildingAdapter.ViewHolder> {
        /**
         * Ids are numbered 1 to 109 in order, so building_N sits at index N minus 1; suffixes such
         * as dark, brown and orange, not the number, decide the tint.
         */
        int[] buildingList = {R.mipmap.building_1, R.mipmap.building_2_brown, R.mipmap.building_3_brown, R.mipmap.building_4_brown,
                                R.mipmap.building_5, R.mipmap.building_6, R.mipmap.building_7_dark, R.mipmap.building_8_dark,
                                R.mipmap.building_9_dark, R.mipmap.building_10_dark, R.mipmap.building_11_brown, R.mipmap.building_12_brown,
                                R.mipmap.building_13_brown, R.mipmap.building_14_dark, R.mipmap.building_15_dark, R.mipmap.building_16,
                                R.mipmap.building_17, R.mipmap.building_18, R.mipmap.building_19_brown, R.mipmap.building_20_brown,
                                R.mipmap.building_21_brown, R.mipmap.building_22_brown, R.mipmap.building_23_brown, R.mipmap.building_24_brown,
                                R.mipmap.building_25_brown, R.mipmap.building_26_brown, R.mipmap.building_27, R.mipmap.building_28,
                                R.mipmap.building_29, R.mipmap.building_30, R.mipmap.building_31, R.mipmap.building_32,
                                R.mipmap.building_33_dark, R.mipmap.building_34_brown, R.mipmap.building_35_dark, R.mipmap.building_36_dark,
                                R.mipmap.building_37, R.mipmap.building_38_dark, R.mipmap.building_39_dark, R.mipmap.building_40_dark,
                                R.mipmap.building_41_dark, R.mipmap.building_42_dark, R.mipmap.building_43, R.mipmap.building_44,
                                R.mipmap.building_45, R.mipmap.building_46, R.mipmap.building_47, R.mipmap.building_48,
                                R.mipmap.building_49, R.mipmap.building_50, R.mipmap.building_51, R.mipmap.building_52_dark,
                                R.mipmap.building_53_dark, R.mipmap.building_54, R.mipmap.building_55, R.mipmap.building_56,
                                R.mipmap.building_57, R.mipmap.building_58, R.mipmap.building_59, R.mipmap.building_60,
                                R.mipmap.building_61_dark, R.mipmap.building_62, R.mipmap.building_63, R.mipmap.building_64,
                                R.mipmap.building_65, R.mipmap.building_66_dark, R.mipmap.building_67, R.mipmap.building_68_dark,
                                R.mipmap.building_69_dark, R.mipmap.building_70, R.mipmap.building_71, R.mipmap.building_72,
                                R.mipmap.building_73, R.mipmap.building_74_dark, R.mipmap.building_75_dark, R.mipmap.building_76_orange,
                                R.mipmap.building_77_orange, R.mipmap.building_78, R.mipmap.building_79, R.mipmap.building_80,
                                R.mipmap.building_81, R.mipmap.building_82, R.mipmap.building_83, R.mipmap.building_84,
                                R.mipmap.building_85_dark, R.mipmap.building_86_dark, R.mipmap.building_87_orange, R.mipmap.building_88_orange,
                                R.mipmap.building_89, R.mipmap.building_90, R.mipmap.building_91, R.mipmap.building_92,
                                R.mipmap.building_93, R.mipmap.building_94, R.mipmap.building_95, R.mipmap.building_96,
                                R.mipmap.building_97_brown, R.mipmap.building_98_brown, R.mipmap.building_99_orange, R.mipmap.building_100_orange,
                                R.mipmap.building_101, R.mipmap.building_102, R.mipmap.building_103, R.mipmap.building_104,
                                R.mipmap.building_105, R.mipmap.building_106, R.mipmap.building_107, R.mipmap.building_108,
                                R.mipmap.building_109};

        /**
         * Creates a fresh holder around a new image_gallery cell; RecyclerView calls this only
         * when no recycled holder is free.
         */
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_gallery, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.imgSticker.setImageResource(buildingList[position]);
            // Fetched once per bind and then tested against up to three words in turn.
            String building = getResources().getResourceEntryName(buildingList[position]);
            // dark is tested first, so a name that held both dark and another colour word would
            // get the dark tint.
            if (building.contains("dark")) {
                holder.imgSticker.setBackgroundResource(R.color.image_gallery_dark);
            }
            else if (building.contains("brown")) {
                holder.imgSticker.setBackgroundResource(R.color.image_gallery_brown);
            }
            else if (building.contains("orange")) {
                holder.imgSticker.setBackgroundResource(R.color.image_gallery_orange);
            }
            else {
                // Plain names such as building_1 reset the cell to white, which also clears a tint
                // left by a recycled holder.
                holder.imgSticker.setBackgroundResource(R.color.white);
            }
        }

        @Override
        public int getItemCount() {
            // 109, giving 36 full rows of three and one lone cell in row 37.
            return buildingList.length;
        }

        /**
         * Same structure as the other holders, but indexes buildingList, the only array it can
         * see.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView imgSticker;

            ViewHolder(View itemView) {
                super(itemView);
                imgSticker = itemView.findViewById(R.id.logo);

                // Attached once when the holder is built and kept for every item this holder later
                // shows.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mStickerListener != null) {
                            // Indexes buildingList with the holder's current layout position, so
                            // the bitmap matches the cell actually tapped.
                            mStickerListener.onStickerClick(BitmapFactory.decodeResource(getResources(), buildingList[getLayoutPosition()]));
                        }
                        dismiss();
                    }
                });
            }
        }
    }

    /**
     * Serves nine nature ids with dark and green tints; with three columns they form exactly three
     * rows.
     */
    public class NatureAdapter extends RecyclerView.Adapter<NatureAdapter.ViewHolder> {
        /**
         * nature_3_dark and nature_5_dark are at indexes 2 and 4; the two green ids close the list
         * at indexes 7 and 8.
         */
        int[] natureList = {R.mipmap.nature_1, R.mipmap.nature_2, R.mipmap.nature_3_dark, R.mipmap.nature_4,
                            R.mipmap.nature_5_dark, R.mipmap.nature_6, R.mipmap.nature_7, R.mipmap.nature_8_green,
                            R.mipmap.nature_9_green};

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_gallery, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The picture is set before the background so both change in the same bind pass.
            holder.imgSticker.setImageResource(natureList[position]);
            String nature = getResources().getResourceEntryName(natureList[position]);
            // dark is checked before green, so green is reached only for names without dark.
            if (nature.contains("dark")) {
                holder.imgSticker.setBackgroundResource(R.color.image_gallery_dark);
            }
            else if (nature.contains("green")) {
                // For example nature_8_green at index 7, the middle cell of the third row.
                holder.imgSticker.setBackgroundResource(R.color.image_gallery_green);
            }
            else {
                // nature_1, for instance, gets white.
                holder.imgSticker.setBackgroundResource(R.color.white);
            }
        }

        @Override
        public int getItemCount() {
            // 9, so positions run 0 to 8.
            return natureList.length;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView imgSticker;

            ViewHolder(View itemView) {
                super(itemView);
                imgSticker = itemView.findViewById(R.id.logo);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mStickerListener != null) {
                            // Delivers the nature picture at the tapped cell's current position
                            // before the sheet closes.
                            mStickerListener.onStickerClick(BitmapFactory.decodeResource(getResources(), natureList[getLayoutPosition()]));
                        }
                        dismiss();
                    }
                });
            }
        }
    }

    /**
     * Serves 64 automotive ids using dark and blue tints, with a long run of dark entries from
     * automotive_41 onward.
     */
    public class AutomotiveAdapter extends RecyclerView.Adapter<AutomotiveAdapter.ViewHolder> {
        int[] automotiveList = {R.mipmap.automotive_1, R.mipmap.automotive_2, R.mipmap.automotive_3, R.mipmap.automotive_4,
                                R.mipmap.automotive_5_blue, R.mipmap.automotive_6_dark, R.mipmap.automotive_7_blue, R.mipmap.automotive_8,
                                R.mipmap.automotive_9_blue, R.mipmap.automotive_10, R.mipmap.automotive_11, R.mipmap.automotive_12_blue,
                                R.mipmap.automotive_13, R.mipmap.automotive_14_blue, R.mipmap.automotive_15, R.mipmap.automotive_16,
                                R.mipmap.automotive_17_blue, R.mipmap.automotive_18_blue, R.mipmap.automotive_19, R.mipmap.automotive_20_blue,
                                R.mipmap.automotive_21, R.mipmap.automotive_22_dark, R.mipmap.automotive_23, R.mipmap.automotive_24,
                                R.mipmap.automotive_25_dark, R.mipmap.automotive_26_dark, R.mipmap.automotive_27_dark, R.mipmap.automotive_28,
                                R.mipmap.automotive_29, R.mipmap.automotive_30, R.mipmap.automotive_31_blue, R.mipmap.automotive_32_blue,
                                R.mipmap.automotive_33, R.mipmap.automotive_34, R.mipmap.automotive_35, R.mipmap.automotive_36,
                                R.mipmap.automotive_37, R.mipmap.automotive_38, R.mipmap.automotive_39, R.mipmap.automotive_40,
                                R.mipmap.automotive_41_dark, R.mipmap.automotive_42_dark, R.mipmap.automotive_43_dark, R.mipmap.automotive_44_dark,
                                R.mipmap.automotive_45_dark, R.mipmap.automotive_46_dark, R.mipmap.automotive_47_dark, R.mipmap.automotive_48_dark,
                                R.mipmap.automotive_49_dark, R.mipmap.automotive_50_dark, R.mipmap.automotive_51_dark, R.mipmap.automotive_52_dark,
                                R.mipmap.automotive_53_dark, R.mipmap.automotive_54_dark, R.mipmap.automotive_55_dark, R.mipmap.automotive_56_dark,
                                R.mipmap.automotive_57_dark, R.mipmap.automotive_58_dark, R.mipmap.automotive_59, R.mipmap.automotive_60,
                                R.mipmap.automotive_61_dark, R.mipmap.automotive_62_dark, R.mipmap.automotive_63_dark, R.mipmap.automotive_64};

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_gallery, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Indexes the array straight from position; entries are numbered 1 to 64 in order, so
            // automotive_N sits at index N minus 1.
            holder.imgSticker.setImageResource(automotiveList[position]);
            String automotive = getResources().getResourceEntryName(automotiveList[position]);
            // For example automotive_6_dark at index 5 takes this branch.
            if (automotive.contains("dark")) {
                holder.imgSticker.setBackgroundResource(R.color.image_gallery_dark);
            }
            else if (automotive.contains("blue")) {
                // For example automotive_5_blue at index 4, the middle cell of the second row.
                holder.imgSticker.setBackgroundResource(R.color.image_gallery_blue);
            }
            else {
                holder.imgSticker.setBackgroundResource(R.color.white);
            }
        }

        @Override
        public int getItemCount() {
            // 64 cells: 21 full rows of three plus one cell in a 22nd row.
            return automotiveList.length;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView imgSticker;

            ViewHolder(View itemView) {
                super(itemView);
                imgSticker = itemView.findViewById(R.id.logo);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mStickerListener != null) {
                            // The decode uses the fragment's resources, so the enclosing fragment
                            // must still be attached when the tap arrives.
                            mStickerListener.onStickerClick(BitmapFactory.decodeResource(getResources(), automotiveList[getLayoutPosition()]));
                        }
                        dismiss();
                    }
                });
            }
        }
    }

    /**
     * Serves 60 furniture ids with dark, blue and red-named tints.
     */
    public class FurnitureAdapter extends RecyclerView.Adapter<FurnitureAdapter.ViewHolder> {
        /**
         * Entries furniture_1 to furniture_60 are in order, so furniture_N is at index N minus 1.
         */
        int[] furnitureList = {R.mipmap.furniture_1_dark, R.mipmap.furniture_2_dark, R.mipmap.furniture_3_dark, R.mipmap.furniture_4,
                                R.mipmap.furniture_5, R.mipmap.furniture_6_dark, R.mipmap.furniture_7_dark, R.mipmap.furniture_8_dark,
                                R.mipmap.furniture_9_dark, R.mipmap.furniture_10_dark, R.mipmap.furniture_11_dark, R.mipmap.furniture_12_dark,
                                R.mipmap.furniture_13, R.mipmap.furniture_14_dark, R.mipmap.furniture_15_dark, R.mipmap.furniture_16_dark,
                                R.mipmap.furniture_17_dark, R.mipmap.furniture_18_dark, R.mipmap.furniture_19_dark, R.mipmap.furniture_20_dark,
                                R.mipmap.furniture_21, R.mipmap.furniture_22, R.mipmap.furniture_23_dark, R.mipmap.furniture_24,
                                R.mipmap.furniture_25, R.mipmap.furniture_26, R.mipmap.furniture_27, R.mipmap.furniture_28,
                                R.mipmap.furniture_29, R.mipmap.furniture_30, R.mipmap.furniture_31_dark, R.mipmap.furniture_32,
                                R.mipmap.furniture_33_dark, R.mipmap.furniture_34_dark, R.mipmap.furniture_35, R.mipmap.furniture_36,
                                R.mipmap.furniture_37, R.mipmap.furniture_38, R.mipmap.furniture_39, R.mipmap.furniture_40,
                                R.mipmap.furniture_41_dark, R.mipmap.furniture_42_dark, R.mipmap.furniture_43_red, R.mipmap.furniture_44,
                                R.mipmap.furniture_45_red, R.mipmap.furniture_46, R.mipmap.furniture_47_blue, R.mipmap.furniture_48_blue,
                                R.mipmap.furniture_49, R.mipmap.furniture_50_blue, R.mipmap.furniture_51, R.mipmap.furniture_52_blue,
                                R.mipmap.furniture_53, R.mipmap.furniture_54_red, R.mipmap.furniture_55, R.mipmap.furniture_56_blue,
                                R.mipmap.furniture_57_blue, R.mipmap.furniture_58, R.mipmap.furniture_59, R.mipmap.furniture_60};

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_gallery, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.imgSticker.setImageResource(furnitureList[position]);
            String furniture = getResources().getResourceEntryName(furnitureList[position]);
            // Tested first, so dark outranks both later colour words.
            if (furniture.contains("dark")) {
                holder.imgSticker.setBackgroundResource(R.color.image_gallery_dark);
            }
            else if (furniture.contains("blue")) {
                // For example furniture_47_blue at index 46.
                holder.imgSticker.setBackgroundResource(R.color.image_gallery_blue);
            }
            else if (furniture.contains("red")) {
                // Names carrying red map to the image_gallery_pink colour, e.g. furniture_43_red
                // at index 42; the test is a plain substring search over the whole name.
                holder.imgSticker.setBackgroundResource(R.color.image_gallery_pink);
            }
            else {
                // furniture_4, with no colour word, gets white.
                holder.imgSticker.setBackgroundResource(R.color.white);
            }
        }

        @Override
        public int getItemCount() {
            // 60, exactly 20 full rows.
            return furnitureList.length;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView imgSticker;

            ViewHolder(View itemView) {
                super(itemView);
                imgSticker = itemView.findViewById(R.id.logo);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mStickerListener != null) {
                            // Delivers the furniture picture under the tapped cell, then the sheet
                            // closes below.
                            mStickerListener.onStickerClick(BitmapFactory.decodeResource(getResources(), furnitureList[getLayoutPosition()]));
                        }
                        dismiss();
                    }
                });
            }
        }
    }

    /**
     * Serves 64 ids named tech_1 to tech_64, with dark and blue tints.
     */
    public class TechnologyAdapter extends RecyclerView.Adapter<TechnologyAdapter.ViewHolder> {
        int[] technologyList = {R.mipmap.tech_1, R.mipmap.tech_2, R.mipmap.tech_3, R.mipmap.tech_4,
                                R.mipmap.tech_5_blue, R.mipmap.tech_6, R.mipmap.tech_7, R.mipmap.tech_8_blue,
                                R.mipmap.tech_9, R.mipmap.tech_10, R.mipmap.tech_11, R.mipmap.tech_12,
                                R.mipmap.tech_13, R.mipmap.tech_14, R.mipmap.tech_15_blue, R.mipmap.tech_16,
                                R.mipmap.tech_17, R.mipmap.tech_18, R.mipmap.tech_19, R.mipmap.tech_20,
                                R.mipmap.tech_21, R.mipmap.tech_22, R.mipmap.tech_23_blue, R.mipmap.tech_24,
                                R.mipmap.tech_25, R.mipmap.tech_26, R.mipmap.tech_27, R.mipmap.tech_28,
                                R.mipmap.tech_29, R.mipmap.tech_30_blue, R.mipmap.tech_31_blue, R.mipmap.tech_32_blue,
                                R.mipmap.tech_33_blue, R.mipmap.tech_34_blue, R.mipmap.tech_35_blue, R.mipmap.tech_36,
                                R.mipmap.tech_37_dark, R.mipmap.tech_38, R.mipmap.tech_39, R.mipmap.tech_40,
                                R.mipmap.tech_41, R.mipmap.tech_42, R.mipmap.tech_43, R.mipmap.tech_44_blue,
                                R.mipmap.tech_45, R.mipmap.tech_46, R.mipmap.tech_47_dark, R.mipmap.tech_48,
                                R.mipmap.tech_49_blue, R.mipmap.tech_50_blue, R.mipmap.tech_51, R.mipmap.tech_52,
                                R.mipmap.tech_53, R.mipmap.tech_54, R.mipmap.tech_55, R.mipmap.tech_56,
                                R.mipmap.tech_57, R.mipmap.tech_58, R.mipmap.tech_59_blue, R.mipmap.tech_60,
                                R.mipmap.tech_61, R.mipmap.tech_62_dark, R.mipmap.tech_63, R.mipmap.tech_64_dark};

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_gallery, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // tech_N sits at index N minus 1, since the names run in order.
            holder.imgSticker.setImageResource(technologyList[position]);
            String technology = getResources().getResourceEntryName(technologyList[position]);
            // For example tech_37_dark at index 36, the first cell of row 13.
            if (technology.contains("dark")) {
                holder.imgSticker.setBackgroundResource(R.color.image_gallery_dark);
            }
            else if (technology.contains("blue")) {
                // For example tech_5_blue at index 4; tech_30 to tech_35 form a run of six blue
                // cells.
                holder.imgSticker.setBackgroundResource(R.color.image_gallery_blue);
            }
            else {
                holder.imgSticker.setBackgroundResource(R.color.white);
            }
        }

        @Override
        public int getItemCount() {
            // 64, so the last row holds a single cell.
            return technologyList.length;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView imgSticker;

            ViewHolder(View itemView) {
                super(itemView);
                imgSticker = itemView.findViewById(R.id.logo);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mStickerListener != null) {
                            // Indexes technologyList, so this holder can only deliver technology
                            // pictures.
                            mStickerListener.onStickerClick(BitmapFactory.decodeResource(getResources(), technologyList[getLayoutPosition()]));
                        }
                        dismiss();
                    }
                });
            }
        }
    }

    /**
     * Serves eight sports ids; the branch order, dark then blue then white, matches the other
     * adapters.
     */
    public class SportsAdapter extends RecyclerView.Adapter<SportsAdapter.ViewHolder> {
        int[] sportsList = {R.mipmap.sports_1, R.mipmap.sports_2, R.mipmap.sports_3_dark, R.mipmap.sports_4,
                            R.mipmap.sports_5, R.mipmap.sports_6, R.mipmap.sports_7, R.mipmap.sports_8};

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_gallery, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Positions 0 to 7 map to sports_1 to sports_8.
            holder.imgSticker.setImageResource(sportsList[position]);
            String sports = getResources().getResourceEntryName(sportsList[position]);
            // sports_3_dark at index 2 ends the first row with the dark background.
            if (sports.contains("dark")) {
                holder.imgSticker.setBackgroundResource(R.color.image_gallery_dark);
            }
            else if (sports.contains("blue")) {
                holder.imgSticker.setBackgroundResource(R.color.image_gallery_blue);
            }
            else {
                holder.imgSticker.setBackgroundResource(R.color.white);
            }
        }

        @Override
        public int getItemCount() {
            // 8 cells: two full rows and two cells in the third.
            return sportsList.length;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView imgSticker;

            ViewHolder(View itemView) {
                super(itemView);
                imgSticker = itemView.findViewById(R.id.logo);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mStickerListener != null) {
                            // Decodes the sports picture at the holder's current layout position.
                            mStickerListener.onStickerClick(BitmapFactory.decodeResource(getResources(), sportsList[getLayoutPosition()]));
                        }
                        dismiss();
                    }
                });
            }
        }
    }

    /**
     * Serves 45 animal ids with dark and orange tints.
     */
    public class AnimalsAdapter extends RecyclerView.Adapter<AnimalsAdapter.ViewHolder> {
        int[] animalsList = {R.mipmap.animals_1, R.mipmap.animals_2_dark, R.mipmap.animals_3, R.mipmap.animals_4_dark,
                            R.mipmap.animals_5, R.mipmap.animals_6, R.mipmap.animals_7, R.mipmap.animals_8,
                            R.mipmap.animals_9_dark, R.mipmap.animals_10_orange, R.mipmap.animals_11_dark, R.mipmap.animals_12_orange,
                            R.mipmap.animals_13, R.mipmap.animals_14_orange, R.mipmap.animals_15_dark, R.mipmap.animals_16,
                            R.mipmap.animals_17, R.mipmap.animals_18_dark, R.mipmap.animals_19, R.mipmap.animals_20_dark,
                            R.mipmap.animals_21, R.mipmap.animals_22_dark, R.mipmap.animals_23, R.mipmap.animals_24,
                            R.mipmap.animals_25_dark, R.mipmap.animals_26, R.mipmap.animals_27_dark, R.mipmap.animals_28_dark,
                            R.mipmap.animals_29, R.mipmap.animals_30, R.mipmap.animals_31_dark, R.mipmap.animals_32,
                            R.mipmap.animals_33, R.mipmap.animals_34_dark, R.mipmap.animals_35, R.mipmap.animals_36,
                            R.mipmap.animals_37, R.mipmap.animals_38_dark, R.mipmap.animals_39, R.mipmap.animals_40_dark,
                            R.mipmap.animals_41, R.mipmap.animals_42, R.mipmap.animals_43_dark, R.mipmap.animals_44,
                            R.mipmap.animals_45};

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_gallery, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // animals_N sits at index N minus 1, since the entries run 1 to 45 in order.
            holder.imgSticker.setImageResource(animalsList[position]);
            String animals = getResources().getResourceEntryName(animalsList[position]);
            // For example animals_2_dark at index 1, the middle of the first row.
            if (animals.contains("dark")) {
                holder.imgSticker.setBackgroundResource(R.color.image_gallery_dark);
            }
            else if (animals.contains("orange")) {
                // For example animals_10_orange at index 9, which starts the fourth row.
                holder.imgSticker.setBackgroundResource(R.color.image_gallery_orange);
            }
            else {
                holder.imgSticker.setBackgroundResource(R.color.white);
            }
        }

        @Override
        public int getItemCount() {
            // 45, exactly 15 rows.
            return animalsList.length;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView imgSticker;

            ViewHolder(View itemView) {
                super(itemView);
                imgSticker = itemView.findViewById(R.id.logo);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mStickerListener != null) {
                            // Delivers the animal picture under the tapped cell.
                            mStickerListener.onStickerClick(BitmapFactory.decodeResource(getResources(), animalsList[getLayoutPosition()]));
                        }
                        dismiss();
                    }
                });
            }
        }
    }

    /**
     * Serves ten business ids, business_1 to business_10 in order.
     */
    public class BusinessAdapter extends RecyclerView.Adapter<BusinessAdapter.ViewHolder> {
        int[] businessList = {R.mipmap.business_1, R.mipmap.business_2, R.mipmap.business_3, R.mipmap.business_4,
                                R.mipmap.business_5, R.mipmap.business_6, R.mipmap.business_7, R.mipmap.business_8,
                                R.mipmap.business_9, R.mipmap.business_10};

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_gallery, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Index i holds business_(i+1), e.g. index 9 is business_10, alone on the fourth row.
            holder.imgSticker.setImageResource(businessList[position]);
            String business = getResources().getResourceEntryName(businessList[position]);
            // Same dark-then-orange precedence as AnimalsAdapter.
            if (business.contains("dark")) {
                holder.imgSticker.setBackgroundResource(R.color.image_gallery_dark);
            }
            else if (business.contains("orange")) {
                holder.imgSticker.setBackgroundResource(R.color.image_gallery_orange);
            }
            else {
                holder.imgSticker.setBackgroundResource(R.color.white);
            }
        }

        @Override
        public int getItemCount() {
            // 10, three full rows and one cell left over.
            return businessList.length;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView imgSticker;

            ViewHolder(View itemView) {
                super(itemView);
                imgSticker = itemView.findViewById(R.id.logo);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mStickerListener != null) {
                            // Decodes from businessList at the current layout position before
                            // closing.
                            mStickerListener.onStickerClick(BitmapFactory.decodeResource(getResources(), businessList[getLayoutPosition()]));
                        }
                        dismiss();
                    }
                });
            }
        }
    }

    /**
     * Serves ten restaurant ids, using a brown tint or white.
     */
    public class RestaurantAdapter extends RecyclerView.Adapter<RestaurantAdapter.ViewHolder> {
        int[] restaurantList = {R.mipmap.restaurant_1, R.mipmap.restaurant_2, R.mipmap.restaurant_3, R.mipmap.restaurant_4_brown,
                                R.mipmap.restaurant_5, R.mipmap.restaurant_6, R.mipmap.restaurant_7, R.mipmap.restaurant_8,
                                R.mipmap.restaurant_9, R.mipmap.restaurant_10_brown};

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_gallery, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.imgSticker.setImageResource(restaurantList[position]);
            String restaurant = getResources().getResourceEntryName(restaurantList[position]);
            // Only the brown word is tested, e.g. restaurant_4_brown at index 3 and
            // restaurant_10_brown at index 9, the lone cell of the fourth row.
            if (restaurant.contains("brown")) {
                holder.imgSticker.setBackgroundResource(R.color.image_gallery_brown);
            }
            else {
                // Every other restaurant cell is reset to white, clearing any tint from a recycled
                // holder.
                holder.imgSticker.setBackgroundResource(R.color.white);
            }
        }

        @Override
        public int getItemCount() {
            // 10.
            return restaurantList.length;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView imgSticker;

            ViewHolder(View itemView) {
                super(itemView);
                imgSticker = itemView.findViewById(R.id.logo);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mStickerListener != null) {
                            // Delivers the restaurant picture for the tapped cell.
                            mStickerListener.onStickerClick(BitmapFactory.decodeResource(getResources(), restaurantList[getLayoutPosition()]));
                        }
                        dismiss();
                    }
                });
            }
        }
    }

    /**
     * Serves four human ids, selected by the "humans" key.
     */
    public class HumanAdapter extends RecyclerView.Adapter<HumanAdapter.ViewHolder> {
        int[] humanList = {R.mipmap.human_1, R.mipmap.human_2, R.mipmap.human_3, R.mipmap.human_4_dark};

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_gallery, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.imgSticker.setImageResource(humanList[position]);
            String human = getResources().getResourceEntryName(humanList[position]);
            // human_4_dark at index 3 sits alone on the second row with the dark background.
            if (human.contains("dark")) {
                holder.imgSticker.setBackgroundResource(R.color.image_gallery_dark);
            }
            else {
                holder.imgSticker.setBackgroundResource(R.color.white);
            }
        }

        @Override
        public int getItemCount() {
            // 4: one full row plus one cell.
            return humanList.length;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView imgSticker;

            ViewHolder(View itemView) {
                super(itemView);
                imgSticker = itemView.findViewById(R.id.logo);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mStickerListener != null) {
                            // Decodes from humanList, matching the tapped cell's layout position.
                            mStickerListener.onStickerClick(BitmapFactory.decodeResource(getResources(), humanList[getLayoutPosition()]));
                        }
                        dismiss();
                    }
                });
            }
        }
    }

    /**
     * Serves three health ids, exactly one row of the grid.
     */
    public class HealthAdapter extends RecyclerView.Adapter<HealthAdapter.ViewHolder> {
        int[] healthList = {R.mipmap.health_1, R.mipmap.health_2, R.mipmap.health_3};

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_gallery, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Positions 0 to 2 map to health_1 to health_3.
            holder.imgSticker.setImageResource(healthList[position]);
            String health = getResources().getResourceEntryName(healthList[position]);
            // Uses the same dark-or-white rule as the other small adapters.
            if (health.contains("dark")) {
                holder.imgSticker.setBackgroundResource(R.color.image_gallery_dark);
            }
            else {
                holder.imgSticker.setBackgroundResource(R.color.white);
            }
        }

        @Override
        public int getItemCount() {
            // 3.
            return healthList.length;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView imgSticker;

            ViewHolder(View itemView) {
                super(itemView);
                imgSticker = itemView.findViewById(R.id.logo);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mStickerListener != null) {
                            // Delivers the health picture for the tapped cell.
                            mStickerListener.onStickerClick(BitmapFactory.decodeResource(getResources(), healthList[getLayoutPosition()]));
                        }
                        dismiss();
                    }
                });
            }
        }
    }

    /**
     * Serves 29 letter ids, letter_1 to letter_29 in order.
     */
    public class LetterAdapter extends RecyclerView.Adapter<LetterAdapter.ViewHolder> {
        int[] letterList = {R.mipmap.letter_1, R.mipmap.letter_2, R.mipmap.letter_3, R.mipmap.letter_4,
                            R.mipmap.letter_5, R.mipmap.letter_6_blue, R.mipmap.letter_7, R.mipmap.letter_8,
                            R.mipmap.letter_9, R.mipmap.letter_10, R.mipmap.letter_11, R.mipmap.letter_12,
                            R.mipmap.letter_13, R.mipmap.letter_14, R.mipmap.letter_15, R.mipmap.letter_16,
                            R.mipmap.letter_17, R.mipmap.letter_18, R.mipmap.letter_19, R.mipmap.letter_20,
                            R.mipmap.letter_21, R.mipmap.letter_22, R.mipmap.letter_23, R.mipmap.letter_24,
                            R.mipmap.letter_25, R.mipmap.letter_26, R.mipmap.letter_27, R.mipmap.letter_28,
                            R.mipmap.letter_29};

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_gallery, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.imgSticker.setImageResource(letterList[position]);
            String letter = getResources().getResourceEntryName(letterList[position]);
            // Only blue is tested here, e.g. letter_6_blue at index 5, the last cell of the second
            // row.
            if (letter.contains("blue")) {
                holder.imgSticker.setBackgroundResource(R.color.image_gallery_blue);
            }
            else {
                // The other 28 letter cells get white.
                holder.imgSticker.setBackgroundResource(R.color.white);
            }
        }

        @Override
        public int getItemCount() {
            // 29: nine full rows and two cells in the tenth.
            return letterList.length;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView imgSticker;

            ViewHolder(View itemView) {
                super(itemView);
                imgSticker = itemView.findViewById(R.id.logo);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mStickerListener != null) {
                            // Decodes from letterList at the holder's current position.
                            mStickerListener.onStickerClick(BitmapFactory.decodeResource(getResources(), letterList[getLayoutPosition()]));
                        }
                        dismiss();
                    }
                });
            }
        }
    }

    /**
     * Serves four misc ids, selected by the "miscellaneous" key.
     */
    public class MiscAdapter extends RecyclerView.Adapter<MiscAdapter.ViewHolder> {
        int[] miscList = {R.mipmap.misc_1, R.mipmap.misc_2_dark, R.mipmap.misc_3, R.mipmap.misc_4};

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_gallery, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.imgSticker.setImageResource(miscList[position]);
            String misc = getResources().getResourceEntryName(miscList[position]);
            // misc_2_dark at index 1 gets the dark background.
            if (misc.contains("dark")) {
                holder.imgSticker.setBackgroundResource(R.color.image_gallery_dark);
            }
            else {
                holder.imgSticker.setBackgroundResource(R.color.white);
            }
        }

        @Override
        public int getItemCount() {
            // 4.
            return miscList.length;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView imgSticker;

            ViewHolder(View itemView) {
                super(itemView);
                imgSticker = itemView.findViewById(R.id.logo);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mStickerListener != null) {
                            // Delivers the misc picture for the tapped cell.
                            mStickerListener.onStickerClick(BitmapFactory.decodeResource(getResources(), miscList[getLayoutPosition()]));
                        }
                        dismiss();
                    }
                });
            }
        }
    }

    /**
     * Serves eight ids named logo_1 to logo_8 for the "number" key.
     */
    public class NumberAdapter extends RecyclerView.Adapter<NumberAdapter.ViewHolder> {
        int[] numberList = {R.mipmap.logo_1, R.mipmap.logo_2, R.mipmap.logo_3, R.mipmap.logo_4,
                R.mipmap.logo_5, R.mipmap.logo_6, R.mipmap.logo_7, R.mipmap.logo_8};

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_gallery, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Index i holds logo_(i+1).
            holder.imgSticker.setImageResource(numberList[position]);
            String number = getResources().getResourceEntryName(numberList[position]);
            // Same dark-or-white rule; the entry name tested is the logo_ name.
            if (number.contains("dark")) {
                holder.imgSticker.setBackgroundResource(R.color.image_gallery_dark);
            }
            else {
                holder.imgSticker.setBackgroundResource(R.color.white);
            }
        }

        @Override
        public int getItemCount() {
            // 8: two full rows and two cells in the third.
            return numberList.length;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView imgSticker;

            ViewHolder(View itemView) {
                super(itemView);
                imgSticker = itemView.findViewById(R.id.logo);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mStickerListener != null) {
                            // Decodes from numberList at the holder's current layout position.
                            mStickerListener.onStickerClick(BitmapFactory.decodeResource(getResources(), numberList[getLayoutPosition()]));
                        }
                        dismiss();
                    }
                });
            }
        }
    }

    /**
     * Adds nothing to the base behaviour; the sheet content is inflated and wired in setupDialog.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Drops the first two characters and reads the rest as a hexadecimal code point, e.g.
     * "U+1F600" becomes "1F600", which is 128512; that lies above 0xFFFF, so the result is a
     * two-char surrogate pair.
     */
    private String convertEmoji(String emoji){
        // Kept when parsing fails, so input like "U+" (nothing after the prefix) or "U+ZZ" yields
        // an empty string instead of an exception.
        String returnedEmoji ="";
        try{
            // Only NumberFormatException is caught; input shorter than two characters makes
            // substring throw StringIndexOutOfBoundsException, which passes straight out.
            int convertEmojiToInt = Integer.parseInt(emoji.substring(2), 16);
            returnedEmoji = getEmojiByUnicode(convertEmojiToInt);
        }catch(NumberFormatException e){

        }
        return returnedEmoji;
    }

    /**
     * Character.toChars returns one char for code points up to 0xFFFF and a surrogate pair above
     * that; a value outside 0 to 0x10FFFF makes it throw IllegalArgumentException, which
     * convertEmoji does not catch.
     */
    private String getEmojiByUnicode(int unicode){
        return new String(Character.toChars(unicode));
    }
}
