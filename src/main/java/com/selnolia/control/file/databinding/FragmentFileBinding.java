/*
 * Turns the fragment_file layout into an object holding typed references to its root and twelve
 * child views. inflate builds the view tree from the layout resource, optionally adds it to a
 * parent, and passes it to bind. bind looks up every child by ID in a fixed order and calls the
 * private constructor only after all of them are found, so a binding never exists with a missing
 * view. The fields are final and set once, so callers read the views directly without repeated
 * lookups, and a missing child ends binding with an exception naming the absent resource.
 */
package com.selnolia.control.file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.file.R;

/**
 * View binding for the fragment_file layout.
 */
public final class FragmentFileBinding implements ViewBinding {
    /**
     * The root.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Set only by the constructor from the result of a findViewById lookup in bind, so it is never
     * null once a binding is returned; the same holds for every public view field below.
     */
    @NonNull
    public final ImageButton back;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final RecyclerView fileList;

    @NonNull
    public final RelativeLayout fileSearch;

    @NonNull
    public final ImageView menu;

    @NonNull
    public final RecyclerView pathList;

    @NonNull
    public final ProgressBar scanProgress;

    @NonNull
    public final ImageView sear;

    @NonNull
    public final LinearLayout selectedTag;

    @NonNull
    public final TextView title;

    @NonNull
    public final RelativeLayout titleLayout;

    /**
     * Private so that instances come only from bind, which has already checked all twelve child
     * views; the arguments are stored as given.
     */
    private FragmentFileBinding(@NonNull final RelativeLayout rootView, @NonNull final ImageButton back, @NonNull final TextView cancel, @NonNull final EditText etSearch, @NonNull final RecyclerView fileList, @NonNull final RelativeLayout fileSearch, @NonNull final ImageView menu, @NonNull final RecyclerView pathList, @NonNull final ProgressBar scanProgress, @NonNull final ImageView sear, @NonNull final LinearLayout selectedTag, @NonNull final TextView title, @NonNull final RelativeLayout titleLayout) {
        this.rootView = rootView;
        this.back = back;
        this.cancel = cancel;
        this.etSearch = etSearch;
        this.fileList = fileList;
        this.fileSearch = fileSearch;
        this.menu = menu;
        this.pathList = pathList;
        this.scanProgress = scanProgress;
        this.sear = sear;
        this.selectedTag = selectedTag;
        this.title = title;
        this.titleLayout = titleLayout;
    }

    /**
     * Returns the view bind was given, cast to RelativeLayout; it is the top of the inflated tree
     * rather than the result of any ID lookup.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates a {@link View}.
     *
     * @param inflater The {@link LayoutInflater} to use.
     * @return The bound {@link FragmentFileBinding}.
     */
    @NonNull
    public static FragmentFileBinding inflate(@NonNull final LayoutInflater inflater) {
        // With a null parent and no attachment, the root's layout_ attributes get no LayoutParams
        // from a parent, and the caller must add the returned view somewhere itself.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a {@link View}.
     *
     * @param inflater The {@link LayoutInflater} to use.
     * @param parent The parent {@link ViewGroup}.
     * @param attachToParent Whether to attach.
     * @return The bound {@link FragmentFileBinding}.
     */
    @NonNull
    public static FragmentFileBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflates with attachment always off so the returned View is the layout's own root rather
        // than the parent; a non-null parent still supplies LayoutParams for that root.
        final View root = inflater.inflate(R.layout.fragment_file, parent, false);
        // Attaching is done by hand after inflating; with attachToParent true the parent must be
        // non-null, because it is dereferenced here.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attachment, so a missing view throws even though the root may
        // already have been added to parent.
        return bind(root);
    }

    /**
     * Binds the {@link View}.
     *
     * @param rootView The root {@link View}.
     * @return The bound {@link FragmentFileBinding}.
     */
    @NonNull
    public static FragmentFileBinding bind(@NonNull final View rootView) {
        int id;
        // Each lookup sets id before calling findViewById, and each view that is found opens the
        // next nested check; the first null breaks out of this block with id still naming that
        // view. For example, if back and cancel are found but et_search is not, id equals
        // R.id.et_search when the message is built.
        missingId: {
            id = R.id.back;
            final ImageButton back = rootView.findViewById(id);
            if (back != null) {
                id = R.id.cancel;
                final TextView cancel = rootView.findViewById(id);
                if (cancel != null) {
                    id = R.id.et_search;
                    final EditText etSearch = rootView.findViewById(id);
                    if (etSearch != null) {
                        id = R.id.file_list;
                        final RecyclerView fileList = rootView.findViewById(id);
                        if (fileList != null) {
                            id = R.id.file_search;
                            final RelativeLayout fileSearch = rootView.findViewById(id);
                            if (fileSearch != null) {
                                id = R.id.menu;
                                final ImageView menu = rootView.findViewById(id);
                                if (menu != null) {
                                    id = R.id.path_list;
                                    final RecyclerView pathList = rootView.findViewById(id);
                                    if (pathList != null) {
                                        id = R.id.scan_progress;
                                        final ProgressBar scanProgress = rootView.findViewById(id);
                                        if (scanProgress != null) {
                                            id = R.id.sear;
                                            final ImageView sear = rootView.findViewById(id);
                                            if (sear != null) {
                                                id = R.id.selected_tag;
                                                final LinearLayout selectedTag = rootView.findViewById(id);
                                                if (selectedTag != null) {
                                                    id = R.id.title;
                                                    final TextView title = rootView.findViewById(id);
                                                    if (title != null) {
                                                        id = R.id.title_layout;
                                                        final RelativeLayout titleLayout = rootView.findViewById(id);
                                                        if (titleLayout != null) {
                                                            // Reached only when all twelve lookups succeeded;
                                                            // the cast requires the root itself to be a
                                                            // RelativeLayout, otherwise a ClassCastException is
                                                            // thrown instead of a binding being returned.
                                                            return new FragmentFileBinding((RelativeLayout) rootView, back, cancel, etSearch, fileList, fileSearch, menu, pathList, scanProgress, sear, selectedTag, title, titleLayout);
                                                        }
                                                        break missingId;
                                                    }
                                                    break missingId;
                                                }
                                                break missingId;
                                            }
                                            break missingId;
                                        }
                                        break missingId;
                                    }
                                    break missingId;
                                }
                                break missingId;
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // getResourceName yields the full package:type/entry name for id, so the message
        // identifies which view the layout lacks.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
