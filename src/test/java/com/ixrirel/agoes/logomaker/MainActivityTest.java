/*
 * Drives the start screen end to end under Robolectric. It types text in the editor dialog and
 * checks that the text reaches the preview. It then opens the first category's sticker sheet, taps
 * a sticker, and checks that the bitmap reaches the preview and that no fragment remains. Each
 * click is followed by idling the main looper so queued fragment transactions run before the next
 * lookup.
 */
package com.ixrirel.agoes.logomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startOpensTheDialogAndTheSheetAndShowsWhatTheyHandBack() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        activity.findViewById(R.id.add_text).performClick();
        // Showing the dialog is queued on the main looper; without idling, findFragmentByTag would
        // find nothing.
        shadowOf(Looper.getMainLooper()).idle();
        TextEditorDialogFragment dialog = (TextEditorDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(TextEditorDialogFragment.TAG);
        ((EditText) dialog.getView().findViewById(R.id.add_text_edit_text)).setText("Logo");
        dialog.getView().findViewById(R.id.add_text_done_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Logo", ((TextView) activity.findViewById(R.id.text)).getText().toString());

        ViewGroup categories = activity.findViewById(R.id.categories);
        // The categories are the last 15 children, so this picks the first of them, which
        // StickerBSFragmentTest pins as travel with 45 stickers.
        categories.getChildAt(categories.getChildCount() - 15).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        StickerBSFragment sheet = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof StickerBSFragment) sheet = (StickerBSFragment) fragment;
        }
        RecyclerView grid = sheet.getDialog().findViewById(R.id.rvEmoji);
        assertEquals(45, grid.getAdapter().getItemCount());
        grid.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ImageView sticker = activity.findViewById(R.id.sticker);
        assertNotNull(((BitmapDrawable) sticker.getDrawable()).getBitmap());
        // An empty list means both the dialog and the sheet dismissed themselves.
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
    }
}
