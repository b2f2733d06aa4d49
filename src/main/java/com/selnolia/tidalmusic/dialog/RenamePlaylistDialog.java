/*
 * A dialog for editing a playlist's title and description. onCreate inflates and binds the layout,
 * watches the title field, then fills both fields from the playlist. The watcher greys out and
 * disables create while the title is empty. Tapping create posts an "editPlaylist" event with the
 * new texts and the playlist id before the dialog closes.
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
import com.selnolia.tidalmusic.config.AnyEventType;
import com.selnolia.tidalmusic.model.Playlist;
import com.selnolia.tidalmusic.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

public class RenamePlaylistDialog extends Dialog implements TextWatcher {

    @BindView(R.id.title)
    EditText title;
    @BindView(R.id.description)
    EditText description;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.create)
    TextView create;
    private Context context;
    private Playlist playlist;

    public RenamePlaylistDialog(@NonNull Context context, Playlist playlist) {
        super(context, R.style.TidalDefaultDialog);
        this.context = context;
        this.playlist = playlist;
    }

    private void populateFields() {
        if (playlist != null) {
            title.setText(playlist.getTitle());
            description.setText(playlist.getDescription());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // An empty title turns create to text_color_3 and makes it unclickable; any text restores
        // text_color_4 and clickability. Cancel gets text_color_4 in both cases.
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

    @OnClick({R.id.cancel, R.id.create})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.create) {
            // Only the title is checked for emptiness; the description is sent as typed, even when
            // it is empty.
            String ts = title.getText().toString();
            String ds = description.getText().toString();
            EventBus.getDefault().post(new AnyEventType("editPlaylist", ts, ds, playlist.getId()));
        }
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_tidal_rename_playlist_dialog);
        // setContentView must come before bind, and bind before addTextChangedListener, because
        // title is null until bound. Registering the watcher before populateFields makes the first
        // setText run afterTextChanged, so create starts in the state that matches the current
        // title.
        ButterKnife.bind(this);
        title.addTextChangedListener(this);
        populateFields();
    }
}
