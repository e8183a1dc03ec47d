/*
 * Hosts the logo preview. One button opens the text editor dialog, and one button per sticker
 * category opens a bottom sheet. The activity registers itself as listener for both, so their
 * results land in the preview text view and sticker image. Font changes arrive through
 * onFontSelected, the finished text and its style through onDone, and a picked sticker bitmap
 * through onStickerClick.
 */
package com.ixrirel.agoes.logomaker;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The start: opens the add-text dialog and the sticker sheet, and shows what they hand back.
 */
public class MainActivity extends AppCompatActivity implements TextEditorDialogFragment.TextEditor,
        TextEditorDialogFragment.TypeFaceEditor, StickerBSFragment.StickerListener {

    private TextView mTextView;
    private ImageView mStickerImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mTextView = findViewById(R.id.text);
        mStickerImageView = findViewById(R.id.sticker);

        findViewById(R.id.add_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TextEditorDialogFragment textEditorDialogFragment = TextEditorDialogFragment.show(MainActivity.this);
                // Both listeners are set right after show, on the instance show returned; nothing
                // reaches the preview without them.
                textEditorDialogFragment.setOnTextEditorListener(MainActivity.this);
                textEditorDialogFragment.setOnTypeFaceEditorListener(MainActivity.this);
            }
        });

        ViewGroup categories = findViewById(R.id.categories);
        // Buttons are appended after whatever the categories layout already holds, so the tests
        // count from the end of its children.
        for (final String category : getResources().getStringArray(R.array.sticker_categories)) {
            Button button = new Button(this);
            button.setText(category);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle args = new Bundle();
                    // The sheet reads its category from this "category" argument; each tap builds
                    // a fresh fragment with its own arguments.
                    args.putString("category", category);
                    StickerBSFragment stickerBSFragment = new StickerBSFragment();
                    stickerBSFragment.setArguments(args);
                    stickerBSFragment.setStickerListener(MainActivity.this);
                    // getTag is read before the fragment is added, so the tag is null; the tests
                    // find the sheet by type, not by tag.
                    stickerBSFragment.show(getSupportFragmentManager(), stickerBSFragment.getTag());
                }
            });
            categories.addView(button);
        }
    }

    @Override
    public void onFontSelected(Typeface font) {
        // Sets the face without a style; onDone applies bold and italic later.
        mTextView.setTypeface(font);
    }

    @Override
    public void onDone(String inputText, int colorCode, boolean buildBold, boolean buildItalic, Typeface font) {
        mTextView.setText(inputText);
        mTextView.setTextColor(colorCode);
        // The flags combine bitwise: BOLD is 1 and ITALIC is 2, so bold plus italic gives 3,
        // Typeface.BOLD_ITALIC, and neither gives 0, normal.
        mTextView.setTypeface(font, (buildBold ? Typeface.BOLD : 0) | (buildItalic ? Typeface.ITALIC : 0));
    }

    @Override
    public void onStickerClick(Bitmap bitmap) {
        mStickerImageView.setImageBitmap(bitmap);
    }
}
