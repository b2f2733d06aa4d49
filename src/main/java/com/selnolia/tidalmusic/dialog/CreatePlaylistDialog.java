/*
 * Dialog for naming a new playlist, with title and description fields and Cancel and Create
 * buttons. It watches the title field and makes Create clickable, with a different text colour,
 * only while the title is non-empty. Create posts "createPlaylist" to the default EventBus with
 * the title and description, and both buttons close the dialog.
 */
package com.selnolia.tidalmusic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnolia.tidalmusic.R;
import com.selnolia.tidalmusic.R2;
import com.selnolia.tidalmusic.util.StringUtils;
import com.selnolia.tidalmusic.config.AnyEventType;

import org.greenrobot.eventbus.EventBus;

public class CreatePlaylistDialog extends Dialog implements TextWatcher {

    @BindView(R2.id.cancel)
    TextView cancel;
    @BindView(R2.id.create)
    TextView create;
    @BindView(R2.id.title)
    EditText title;
    @BindView(R2.id.description)
    EditText description;

    private Context context;

    public CreatePlaylistDialog(@NonNull Context context) {
        super(context, R.style.TidalDefaultDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_tidal_create_playlist_dialog);
        ButterKnife.bind(this);
        title.addTextChangedListener(this);
        // Has to follow ButterKnife.bind: attaching the click listener there makes the view
        // clickable, and this line then turns that off for an empty title.
        create.setClickable(!StringUtils.isEmpty(title.getText().toString()));
    }

    @OnClick({R2.id.cancel, R2.id.create})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.create) {
            String titleText = title.getText().toString();
            String descriptionText = description.getText().toString();
            // Three Strings pick the message/name/content constructor, so receivers read the title
            // through getName and the description through getContent; the description may be an
            // empty string.
            EventBus.getDefault().post(new AnyEventType("createPlaylist", titleText, descriptionText));
        }
        // Cancel, or any other id, only dismisses.
        dismiss();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Runs only on edits, so until the first keystroke Create keeps the colours the layout
     * gives it.
     */
    @Override
    public void afterTextChanged(Editable s) {
        // Cancel gets the same colour in both branches; only Create's colour and clickability
        // follow the title.
        if (StringUtils.isEmpty(s.toString())) {
            cancel.setTextColor(context.getResources().getColor(R.color.tidal_text_color_4));
            create.setTextColor(context.getResources().getColor(R.color.tidal_text_color_3));
            create.setClickable(false);
        } else {
            cancel.setTextColor(context.getResources().getColor(R.color.tidal_text_color_4));
            create.setTextColor(context.getResources().getColor(R.color.tidal_text_color_4));
            create.setClickable(true);
        }
    }

}
