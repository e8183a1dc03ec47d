/*
 * Exercises the add-text dialog opened from the start screen: its initial state, the colour and
 * font strips, the bold, italic and all-caps buttons, and what Done reports. openFromTheStart
 * clicks the start's add-text button and idles the looper so the dialog is attached, then keeps
 * the dialog and its text field. A custom shadow makes isBold and isItalic read Robolectric's
 * stored style. fontAsset reads the asset name a typeface was created from, so font checks compare
 * file names.
 */
package com.ixrirel.agoes.logomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLegacyTypeface;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TextEditorDialogFragmentTest.StyledTypeface.class)
public class TextEditorDialogFragmentTest {

    /** Robolectric's legacy typeface keeps the style only in its description: isBold/isItalic read it from there. */
    @Implements(Typeface.class)
    public static class StyledTypeface extends ShadowLegacyTypeface {
        @Implementation
        protected boolean isBold() {
            // getStyle is a bit set with BOLD 1 and ITALIC 2, so style 3 reports both bold and
            // italic.
            return (getStyle() & Typeface.BOLD) != 0;
        }

        @Implementation
        protected boolean isItalic() {
            return (getStyle() & Typeface.ITALIC) != 0;
        }
    }

    private MainActivity activity;
    private TextEditorDialogFragment dialog;
    private EditText field;

    @Before
    public void openFromTheStart() {
        activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.add_text).performClick();
        idle();
        dialog = (TextEditorDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(TextEditorDialogFragment.TAG);
        field = dialog.getView().findViewById(R.id.add_text_edit_text);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String fontAsset(Typeface typeface) {
        // The legacy shadow keeps the family name given when the typeface was made, here an asset
        // file name such as Roboto-Regular.ttf.
        return ((ShadowLegacyTypeface) shadowOf(typeface)).getFontDescription().getFamilyName();
    }

    private void click(int id) {
        // The buttons live in the fragment's view, so lookups go through the dialog rather than
        // the activity.
        dialog.getView().findViewById(id).performClick();
    }

    @Test
    public void opensFullScreenEmptyWhiteInRobotoOrWithTheGivenTextAndColour() {
        assertEquals("", field.getText().toString());
        assertEquals(ContextCompat.getColor(activity, R.color.white), field.getCurrentTextColor());
        assertEquals("Roboto-Regular.ttf", fontAsset(field.getTypeface()));
        // MATCH_PARENT on both sides means the dialog window fills the screen.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, dialog.getDialog().getWindow().getAttributes().width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, dialog.getDialog().getWindow().getAttributes().height);

        // The overload with text and colour preloads the field; it is idled because showing is
        // queued.
        TextEditorDialogFragment given = TextEditorDialogFragment.show(activity, "Hello", Color.RED);
        idle();
        EditText givenField = given.getView().findViewById(R.id.add_text_edit_text);
        assertEquals("Hello", givenField.getText().toString());
        assertEquals(Color.RED, givenField.getCurrentTextColor());
    }

    @Test
    public void colourSwatchColoursTheFieldAndDoneReportsIt() {
        RecyclerView colours = dialog.getView().findViewById(R.id.add_text_color_picker_recycler_view);
        int red = ContextCompat.getColor(activity, R.color.red);
        // Position 2 of the colour strip is the red resource; the click recolours the field at
        // once, with no idle.
        colours.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(red, field.getCurrentTextColor());

        field.setText("Logo");
        click(R.id.add_text_done_tv);
        assertEquals(red, ((TextView) activity.findViewById(R.id.text)).getCurrentTextColor());
    }

    @Test
    public void fontStripDrawsEachNameInItsOwnFontAndATapKeepsTheStyle() throws IOException {
        RecyclerView fonts = dialog.getView().findViewById(R.id.add_text_font_picker_recycler_view);
        RecyclerView.Adapter adapter = fonts.getAdapter();
        // getDefaultFont gives the names in strip order, so row i must show names.get(i).
        List<String> names = FontPickerAdapter.getDefaultFont(activity);
        assertEquals(46, adapter.getItemCount());
        Set<String> assets = new HashSet<>();
        for (int i = 0; i < names.size(); i++) {
            FontPickerAdapter.ViewHolder row = (FontPickerAdapter.ViewHolder) adapter.createViewHolder(fonts, 0);
            adapter.bindViewHolder(row, i);
            assertEquals(names.get(i), row.fontPickerView.getText().toString());
            assets.add(fontAsset(row.fontPickerView.getTypeface()));
        }
        // 46 distinct assets for 46 rows means no two rows share a font file, and each one must
        // exist in the assets root.
        assertEquals(46, assets.size());
        assertTrue(Arrays.asList(activity.getAssets().list("")).containsAll(assets));

        // Bold is set before a font is picked, so the test proves that a font tap keeps the
        // current style.
        click(R.id.bold);
        // Position 1 is expected to be Allura-Regular.ttf, both in the row's own text and in the
        // field.
        FontPickerAdapter.ViewHolder second = (FontPickerAdapter.ViewHolder) fonts.findViewHolderForAdapterPosition(1);
        second.itemView.performClick();
        assertEquals("Allura-Regular.ttf", fontAsset(second.fontPickerView.getTypeface()));
        assertEquals("Allura-Regular.ttf", fontAsset(field.getTypeface()));
        assertTrue(field.getTypeface().isBold());
        assertFalse(field.getTypeface().isItalic());
    }

    @Test
    public void boldAndItalicFlipOnlyTheirOwnBit() {
        int[] clicks = {R.id.bold, R.id.italic, R.id.bold, R.id.italic};
        // Expected bold and italic after each click: bold on, then italic on, then bold off, then
        // italic off. Each button toggles only its own bit, and the font stays Roboto-Regular.ttf
        // throughout.
        boolean[][] styles = {{true, false}, {true, true}, {false, true}, {false, false}};
        for (int i = 0; i < clicks.length; i++) {
            click(clicks[i]);
            assertEquals(styles[i][0], field.getTypeface().isBold());
            assertEquals(styles[i][1], field.getTypeface().isItalic());
            assertEquals("Roboto-Regular.ttf", fontAsset(field.getTypeface()));
        }
    }

    @Test
    public void allCapsUpperCasesTheText() {
        field.setText("Logo maker");
        click(R.id.allcaps);
        assertEquals("LOGO MAKER", field.getText().toString());
    }

    @Test
    public void doneHidesTheKeyboardClosesAndReportsTheFontThenTheText() {
        final List<Object> calls = new ArrayList<>();
        dialog.setOnTypeFaceEditorListener(new TextEditorDialogFragment.TypeFaceEditor() {
            @Override
            public void onFontSelected(Typeface font) {
                calls.add(fontAsset(font));
            }
        });
        dialog.setOnTextEditorListener(new TextEditorDialogFragment.TextEditor() {
            @Override
            public void onDone(String inputText, int colorCode, boolean buildBold, boolean buildItalic, Typeface font) {
                calls.add(inputText + " " + Integer.toHexString(colorCode) + " " + buildBold + " " + buildItalic + " " + fontAsset(font));
            }
        });
        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is up as soon as the dialog opens; Done must hide it.
        assertTrue(shadowOf(keyboard).isSoftInputVisible());

        field.setText("Logo");
        click(R.id.italic);
        click(R.id.add_text_done_tv);
        idle();
        // The font callback comes first, then onDone; the default colour prints as ffffffff, and
        // the single italic click gives bold false, italic true.
        assertEquals("[Roboto-Regular.ttf, Logo ffffffff false true Roboto-Regular.ttf]", calls.toString());
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(TextEditorDialogFragment.TAG));

        TextView shown = activity.findViewById(R.id.text);
        // Calls the activity directly to check the style flags: bold and italic together must give
        // BOLD_ITALIC.
        activity.onDone("Logo", Color.BLUE, true, true, field.getTypeface());
        assertEquals(Color.BLUE, shown.getCurrentTextColor());
        assertEquals(Typeface.BOLD_ITALIC, shown.getTypeface().getStyle());
    }

    @Test
    public void doneWithAnEmptyFieldOnlyCloses() {
        // With nothing typed, Done must still close the dialog, and the preview text is expected
        // to stay empty.
        click(R.id.add_text_done_tv);
        idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(TextEditorDialogFragment.TAG));
        assertEquals("", ((TextView) activity.findViewById(R.id.text)).getText().toString());
    }
}
