/*
 * Checks the sticker bottom sheet as the start screen opens it. Each of the 15 categories must
 * show its expected number of stickers in a three-column grid, with tile backgrounds chosen by
 * words in each drawable's resource name. A tap passes the bitmap on and closes the sheet,
 * dragging the sheet hidden dismisses it, and the banner loads. open finds a category button by
 * counting from the end of the start's buttons, and sheet finds the live fragment by type.
 */
package com.ixrirel.agoes.logomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StickerBSFragmentTest {

    /**
     * Same order as the start's last buttons; open asserts each label against this list.
     */
    private static final String[] CATEGORIES = {"travel", "building", "nature", "automotive", "furniture",
            "technology", "sports", "animals", "business", "restaurant", "humans", "health", "letter",
            "miscellaneous", "number"};
    /**
     * COUNTS[i] is the sticker count expected for CATEGORIES[i], for example 45 for travel.
     */
    private static final int[] COUNTS = {45, 109, 9, 64, 60, 64, 8, 45, 10, 10, 4, 3, 29, 4, 8};

    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the start's button for the category at this index and returns the sheet it opened. */
    private StickerBSFragment open(int category) {
        ViewGroup buttons = activity.findViewById(R.id.categories);
        // With 15 categories and, say, 20 children, category 1 is child 20 - 15 + 1 = 6.
        TextView button = (TextView) buttons.getChildAt(buttons.getChildCount() - CATEGORIES.length + category);
        assertEquals(CATEGORIES[category], button.getText().toString());
        button.performClick();
        idle();
        return sheet();
    }

    private StickerBSFragment sheet() {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof StickerBSFragment) return (StickerBSFragment) fragment;
        }
        return null;
    }

    private static RecyclerView grid(StickerBSFragment sheet) {
        return sheet.getDialog().findViewById(R.id.rvEmoji);
    }

    /**
     * The first entry of words found anywhere in the name wins, so order matters; red maps to
     * image_gallery_pink, and a name with none of the words expects white. For building_2_brown
     * this returns the image_gallery_brown colour.
     */
    private int background(String name) {
        String[] words = {"dark", "brown", "orange", "green", "blue", "red"};
        int[] colors = {R.color.image_gallery_dark, R.color.image_gallery_brown, R.color.image_gallery_orange,
                R.color.image_gallery_green, R.color.image_gallery_blue, R.color.image_gallery_pink};
        for (int i = 0; i < words.length; i++) {
            if (name.contains(words[i])) return ContextCompat.getColor(activity, colors[i]);
        }
        return ContextCompat.getColor(activity, R.color.white);
    }

    @Test
    public void eachCategoryShowsItsStickersInThreeColumnsOnTheBackgroundTheirNamesSelect() {
        for (int c = 0; c < CATEGORIES.length; c++) {
            StickerBSFragment sheet = open(c);
            RecyclerView grid = grid(sheet);
            RecyclerView.Adapter adapter = grid.getAdapter();
            assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
            assertEquals(CATEGORIES[c], COUNTS[c], adapter.getItemCount());
            for (int i = 0; i < adapter.getItemCount(); i++) {
                // Holders are created and bound directly so every position is checked, not only
                // the rows the grid has laid out.
                RecyclerView.ViewHolder tile = adapter.createViewHolder(grid, 0);
                adapter.bindViewHolder(tile, i);
                ImageView logo = tile.itemView.findViewById(R.id.logo);
                // getCreatedFromResId gives back the resource the tile's drawable came from, and
                // its entry name drives the expected background.
                String name = activity.getResources().getResourceEntryName(shadowOf(logo.getDrawable()).getCreatedFromResId());
                assertEquals(name, background(name), ((ColorDrawable) logo.getBackground()).getColor());
            }
            // Dismissing and idling before the next category keeps sheet() from returning the
            // previous fragment.
            sheet.dismiss();
            idle();
        }

        StickerBSFragment unknown = new StickerBSFragment();
        Bundle args = new Bundle();
        // The capitalised "Travel" matches no category; the sheet is expected to show a grid with
        // no adapter.
        args.putString("category", "Travel");
        unknown.setArguments(args);
        unknown.show(activity.getSupportFragmentManager(), null);
        idle();
        assertNull(grid(unknown).getAdapter());
    }

    @Test
    public void aTapHandsOnThatStickerAndClosesTheSheetOrOnlyClosesWithNoListener() {
        grid(open(1)).getChildAt(1).performClick();
        idle();
        ImageView shown = activity.findViewById(R.id.sticker);
        // The second building tile is expected to be building_2_brown, which the bitmap's shadow
        // description names.
        assertTrue(shadowOf(((BitmapDrawable) shown.getDrawable()).getBitmap()).getDescription().contains("building_2_brown"));
        assertNull(sheet());

        StickerBSFragment silent = open(2);
        // With no listener the tap must still close the sheet, and the preview keeps the previous
        // sticker.
        silent.setStickerListener(null);
        grid(silent).getChildAt(0).performClick();
        idle();
        assertNull(sheet());
        assertTrue(shadowOf(((BitmapDrawable) shown.getDrawable()).getBitmap()).getDescription().contains("building_2_brown"));
    }

    @Test
    public void draggingTheSheetToHiddenDismissesIt() {
        StickerBSFragment sheet = open(0);
        // The view two parents above the grid is the one that carries the BottomSheetBehavior.
        View bottomSheet = (View) sheet.getDialog().findViewById(R.id.rvEmoji).getParent().getParent();
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_HIDDEN);
        // Hiding animates, so the looper clock is advanced two seconds rather than just idled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(sheet());
    }

    @Test
    public void theBannerLoadsAnAd() {
        AdView banner = open(0).getDialog().findViewById(R.id.adView);
        assertEquals("Ad", banner.getText().toString());
    }
}
