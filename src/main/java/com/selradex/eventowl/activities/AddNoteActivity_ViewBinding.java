/*
 * Finds six views of an AddNoteActivity under a root view and stores them in its fields. It also
 * routes clicks on add_note to addNote(). A missing id, or a view of the wrong class, makes
 * construction throw IllegalStateException. The binding keeps the activity until unbind(), which
 * clears the fields and the listener and may run only once.
 */
package com.selradex.eventowl.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selradex.eventowl.R;

/**
 * Binds AddNoteActivity's views and add_note to addNote().
 */
public class AddNoteActivity_ViewBinding implements Unbinder {
    private AddNoteActivity target;

    /**
     * Kept separately because unbind() nulls target.add_note first but must still detach this
     * view's listener.
     */
    private View addNoteView;

    @UiThread
    public AddNoteActivity_ViewBinding(AddNoteActivity target) {
        // Searches from the window's decor view, so any id in the activity's content is found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddNoteActivity_ViewBinding(final AddNoteActivity target, View source) {
        this.target = target;

        View view;
        target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.note_text = Utils.findRequiredViewAsType(source, R.id.note_text, "field 'note_text'", EditText.class);
        target.exhibitor_img = Utils.findRequiredViewAsType(source, R.id.exhibitor_img, "field 'exhibitor_img'", ImageView.class);
        target.note_textview = Utils.findRequiredViewAsType(source, R.id.note_textview, "field 'note_textview'", TextView.class);
        view = Utils.findRequiredView(source, R.id.add_note, "field 'add_note' and method 'addNote'");
        target.add_note = Utils.castView(view, R.id.add_note, "field 'add_note'", ImageView.class);
        addNoteView = view;
        // DebouncingOnClickListener drops clicks until its re-enable post runs on the main thread,
        // so a double tap calls addNote() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addNote();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddNoteActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_back = null;
        target.title = null;
        target.note_text = null;
        target.exhibitor_img = null;
        target.add_note = null;
        target.note_textview = null;

        // The listener captures the activity, so removing it stops this view from holding the
        // activity after unbind.
        addNoteView.setOnClickListener(null);
        addNoteView = null;
    }
}
