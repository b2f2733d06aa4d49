package com.selnolia.testing;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** For the tests: a page shown alone in a bare activity, as the pad's screens host a service's pages. */
public final class BarePage {

    private BarePage() {
    }

    /** A new bare activity, set up, with the page added to its content. */
    public static ActivityController<AppCompatActivity> show(Fragment page) {
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        screen.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return screen;
    }
}
