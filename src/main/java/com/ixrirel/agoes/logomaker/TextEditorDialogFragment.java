/*
 * Shows a full-screen dialog for typing text and choosing its colour, font and bold/italic style,
 * then hands the result back to the host. Callers open it through show(), which stores the
 * starting text and colour as fragment arguments; onViewCreated reads them back, wires the colour
 * and font pickers and the style buttons, and onStart then applies the default font and sizes the
 * window. The EditText's current typeface is the single record of bold and italic state: every
 * toggle writes it and the done handler reads it. Results go out only through the TextEditor and
 * TypeFaceEditor listeners, which the host must set before pressing done.
 */
package com.ixrirel.agoes.logomaker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Custom dialog to add text
 */
public class TextEditorDialogFragment extends DialogFragment {


    public static final String TAG = TextEditorDialogFragment.class.getSimpleName();


    /**
     * Argument keys written by show() and read back in onViewCreated.
     */
    public static final String EXTRA_INPUT_TEXT = "extra_input_text";
    public static final String EXTRA_COLOR_CODE = "extra_color_code";
    private EditText mAddTextEditText;

    private TextView mAddTextDoneTextView;
    private TextView allcaps,bold,italic;
    private InputMethodManager mInputMethodManager;

    /**
     * Colour last applied to the text; it starts from the argument and is replaced by each
     * colour-picker tap.
     */
    private int mColorCode;

    private TextEditor mTextEditor;

    private TypeFaceEditor mTypeFaceEditor;
    /**
     * Font file loaded from assets that the style buttons and the font picker build on, and that
     * is passed out on done.
     */
    private Typeface currentFont;


    public interface TextEditor {
        /**
         * The two flags are read from the EditText's typeface at the moment done is pressed.
         */
        void onDone(String inputText, int colorCode, boolean buildBold, boolean buildItalic, Typeface font);
    }

    public interface TypeFaceEditor{
        void onFontSelected(Typeface font);
    }

    /**
     * Asset file names; a font-picker position is used directly as an index into this array.
     */
    private String[] fontList = {"AdineKirnberg-Script.ttf","Allura-Regular.ttf","Autumn in November.ttf","bauerg.ttf",
    "BebasNeue Bold.otf","BebasNeue Book.otf","BebasNeue Light.otf","BebasNeue Regular.otf",
    "BebasNeue Thin.otf","bromello.ttf","Brusher-Regular.ttf","Dancing Script.ttf","EleganTech-.ttf",
            "Feronia.ttf","HelloScript TRIAL.ttf","Milkshake.ttf","NexaRustSans-Black.otf","NexaRustScriptL-0.otf",
            "NexaRustSlab-BlackShadow01.otf","norwester.otf","ostrich-regular.ttf","OstrichSans-Black.otf",
            "OstrichSans-Bold.otf","OstrichSansDashed-Medium.otf","OstrichSans-Heavy.otf","OstrichSans-Light.otf",
            "OstrichSans-Medium.otf","OstrichSansRounded-Medium.otf","Pamega demo.ttf","Poppins-Bold.otf",
            "Poppins-Light.otf","Poppins-Regular.otf","Poppins-SemiBold.otf","Poppins-Thin.otf",
            "Raleway-Bold.ttf","Raleway-Light.ttf","Raleway-Medium.ttf","Raleway-Regular.ttf","Raleway-Thin.ttf",
            "Roboto-Bold.ttf","Roboto-Light.ttf","Roboto-Medium.ttf","Roboto-Regular.ttf","Roboto-Thin.ttf",
            "Sophia.ttf","Variane Script.ttf"};

    /**
     * Next index for flipFont, kept in the range 0 to fontList.length - 1 by wrapping before use.
     */
    private int fontState = 0;


    /**
     *  Show dialog with provided text and text color
     * @param appCompatActivity - host activity
     * @param inputText - initial text
     * @param colorCode - initial text color
     * @return DialogFragment
     */
    public static TextEditorDialogFragment show(@NonNull AppCompatActivity appCompatActivity,
                                                @NonNull String inputText,
                                                @ColorInt int colorCode){
        // The values travel in the arguments bundle rather than fields, so onViewCreated can read
        // them after the fragment is created.
        Bundle args = new Bundle();
        args.putString(EXTRA_INPUT_TEXT, inputText);
        args.putInt(EXTRA_COLOR_CODE, colorCode);
        TextEditorDialogFragment fragment = new TextEditorDialogFragment();
        fragment.setArguments(args);
        fragment.show(appCompatActivity.getSupportFragmentManager(), TAG);
        return fragment;
    }

    /**
     *  Show dialog with empty text and white text color
     * @param appCompatActivity - host activity
     * @return DialogFragment
     */
    public static TextEditorDialogFragment show(@NonNull AppCompatActivity appCompatActivity){
        // Defaults to empty text in the app's white colour resource.
        return show(appCompatActivity, "", ContextCompat.getColor(appCompatActivity, R.color.white));
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();


        // Index 42 is "Roboto-Regular.ttf" in fontList. This runs on every start, so the font
        // resets to it whenever the fragment is started again.
        currentFont = Typeface.createFromAsset(getActivity().getAssets(),fontList[42]);


        // The one-argument form takes its style from the asset typeface itself, so any bold or
        // italic set before this start is not carried over.
        mAddTextEditText.setTypeface(currentFont);


        // Stretches the window to fill the screen and clears the default dialog background so only
        // the inflated layout shows.
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.add_text_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // onStart runs after this method, so this field is set before onStart uses it.
        mAddTextEditText = view.findViewById(R.id.add_text_edit_text);

        mInputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        mAddTextDoneTextView = view.findViewById(R.id.add_text_done_tv);
        bold = view.findViewById(R.id.bold);
        italic = view.findViewById(R.id.italic);
        allcaps = view.findViewById(R.id.allcaps);


        RecyclerView addTextColorPickerRecyclerView = view.findViewById(R.id.add_text_color_picker_recycler_view);

        RecyclerView addTextFontPickerRecyclerView = view.findViewById(R.id.add_text_font_picker_recycler_view);

        LinearLayoutManager colorLayoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false);

        LinearLayoutManager fontLayoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false);

        addTextColorPickerRecyclerView.setLayoutManager(colorLayoutManager);

        // Fixed size lets the RecyclerView skip relayout of itself when the adapter's contents
        // change.
        addTextColorPickerRecyclerView.setHasFixedSize(true);

        addTextFontPickerRecyclerView.setLayoutManager(fontLayoutManager);

        addTextFontPickerRecyclerView.setHasFixedSize(true);

        ColorPickerAdapter colorPickerAdapter = new ColorPickerAdapter(getActivity());

        FontPickerAdapter fontPickerAdapter = new FontPickerAdapter(getActivity());


        colorPickerAdapter.setOnColorPickerClickListener(new ColorPickerAdapter.OnColorPickerClickListener() {
            @Override
            public void onColorPickerClickListener(int colorCode) {
                // Stored as well as applied, because the done handler reports mColorCode rather
                // than reading the colour back from the EditText.
                mColorCode = colorCode;
                mAddTextEditText.setTextColor(colorCode);
            }
        });

        fontPickerAdapter.setOnItemClickListener(new FontPickerAdapter.ClickListener() {
            @Override
            public void onItemClick(int position, View v) {
               // Only the iteration where i equals the tapped position does any work; it loads
               // that font file from assets.
               for (int i =0; i <= fontList.length; i++){
                   if (position == i){
                       currentFont = Typeface.createFromAsset(getActivity().getAssets(),fontList[i]);
                       // The style is read from the typeface before the new font replaces it, so
                       // bold and italic carry over. For example, text that is bold only is
                       // checked against both flags first, fails, matches isBold, and gets the new
                       // font with BOLD.
                       if (mAddTextEditText.getTypeface().isBold() && mAddTextEditText.getTypeface().isItalic()){
                           mAddTextEditText.setTypeface(currentFont,Typeface.BOLD_ITALIC);
                       }
                       else if (mAddTextEditText.getTypeface().isBold()) {
                           mAddTextEditText.setTypeface(currentFont, Typeface.BOLD);
                       }else if (mAddTextEditText.getTypeface().isItalic()){
                           mAddTextEditText.setTypeface(currentFont,Typeface.ITALIC);
                       }
                       else
                       {
                           mAddTextEditText.setTypeface(currentFont,Typeface.NORMAL);
                       }
                   }
               }
            }

            @Override
            public void onItemLongClick(int position, View v) {

            }
        });

        addTextColorPickerRecyclerView.setAdapter(colorPickerAdapter);
        addTextFontPickerRecyclerView.setAdapter(fontPickerAdapter);

        // Fills the field from the arguments written by show(); the colour argument becomes both
        // the stored code and the visible text colour.
        mAddTextEditText.setText(getArguments().getString(EXTRA_INPUT_TEXT));
        mColorCode = getArguments().getInt(EXTRA_COLOR_CODE);
        mAddTextEditText.setTextColor(mColorCode);

        // Opens the keyboard as soon as the view is ready so the user can type straight away.
        mInputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        mAddTextDoneTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard is hidden and the dialog dismissed before the text is checked, so
                // pressing done with empty text still closes the dialog but calls neither
                // listener.
                mInputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                TextEditorDialogFragment.this.dismiss();

                String inputText = mAddTextEditText.getText().toString();
                // Both listeners are reached only when there is text and a TextEditor is set; the
                // TypeFaceEditor is optional and is called first.
                if (!TextUtils.isEmpty(inputText) && mTextEditor != null) {
                    if (mTypeFaceEditor != null){

                    
                        mTypeFaceEditor.onFontSelected(currentFont);
                    }

                        // Bold and italic are decided from the typeface the toggles last applied,
                        // and both-set is checked first so it is not taken as italic only.
                        if (mAddTextEditText.getTypeface().isBold() && mAddTextEditText.getTypeface().isItalic()) {

                            mTextEditor.onDone(inputText, mColorCode, true, true, currentFont);
                            
                        }
                        else if (mAddTextEditText.getTypeface().isItalic())
                        {

                            mTextEditor.onDone(inputText, mColorCode, false, true, currentFont);
                        }
                        else if (mAddTextEditText.getTypeface().isBold())
                        {

                            mTextEditor.onDone(inputText, mColorCode, true, false, currentFont);
                        }
                        else
                        {

                            mTextEditor.onDone(inputText, mColorCode, false, false, currentFont);
                        }







                }
            }
        });

        bold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Flips bold and keeps italic as it is: bold-italic becomes italic, bold becomes
                // normal, italic becomes bold-italic, and normal becomes bold.
                if (mAddTextEditText.getTypeface().isBold() && mAddTextEditText.getTypeface().isItalic()){
                    mAddTextEditText.setTypeface(currentFont, Typeface.ITALIC);
                }
                else if (mAddTextEditText.getTypeface().isBold()){
                    mAddTextEditText.setTypeface(currentFont,Typeface.NORMAL);
                }else if (mAddTextEditText.getTypeface().isItalic()){
                    mAddTextEditText.setTypeface(currentFont,Typeface.BOLD_ITALIC);
                }
                else if (!mAddTextEditText.getTypeface().isBold() && !mAddTextEditText.getTypeface().isItalic()){
                    mAddTextEditText.setTypeface(currentFont,Typeface.BOLD);
                }


            }
        });

        italic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same pattern as the bold button with the roles swapped: italic is flipped and
                // bold is kept.
                if (mAddTextEditText.getTypeface().isBold() && mAddTextEditText.getTypeface().isItalic()){
                   mAddTextEditText.setTypeface(currentFont,Typeface.BOLD);
                }
                else if (mAddTextEditText.getTypeface().isItalic()){
                    mAddTextEditText.setTypeface(currentFont,Typeface.NORMAL);
                }else if (mAddTextEditText.getTypeface().isBold()){
                    mAddTextEditText.setTypeface(currentFont,Typeface.BOLD_ITALIC);
                }
                else if (!mAddTextEditText.getTypeface().isBold() && !mAddTextEditText.getTypeface().isItalic()){
                    mAddTextEditText.setTypeface(currentFont,Typeface.ITALIC);
                }


            }
        });

        allcaps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Replaces the text with an upper-case copy using the default locale; this is a
                // one-time change, not a toggle, and lowercase typed afterwards stays lowercase.
                mAddTextEditText.setText(mAddTextEditText.getText().toString().toUpperCase());

            }
        });

    }

    /**
     * Moves to the next font in fontList each time it is called, going back to the first after the
     * last. The index is wrapped before it is used and advanced after, so with 46 entries the
     * calls use 0 through 45 and then 0 again.
     */
    private void flipFont ()
    {
        if (fontState >= fontList.length){
            fontState = 0;
            // restart font list
        }
        currentFont = Typeface.createFromAsset(getActivity().getAssets(),fontList[fontState]);
        // Uses the one-argument setTypeface, so the font's own style replaces any bold or italic
        // chosen earlier.
        mAddTextEditText.setTypeface(currentFont);
        fontState++;
    }

    /**
     * Needed for done to report anything: without it the done handler only closes the dialog.
     */
    public void setOnTextEditorListener(TextEditor textEditor) {
        mTextEditor = textEditor;
    }
    public void setOnTypeFaceEditorListener(TypeFaceEditor typeFaceEditor){
        mTypeFaceEditor = typeFaceEditor;
    }
}
