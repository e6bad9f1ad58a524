package com.elratec.renretro.profile;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import com.elratec.renretro.R;
import com.elratec.renretro.TestApp;
import com.elratec.renretro.activity.main.DemoActivity;
import com.elratec.renretro.fragment.language.LanguageFragment;
import com.elratec.renretro.fragment.profile.ProfileTabFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** J1, J4, J9: the profile tab of the launched app. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    private Backend backend;
    private Account me;
    private DemoActivity main;
    private ProfileTabFragment profile;

    @Before
    public void openProfile() throws Exception {
        backend = TestApp.startBackend();
        me = new Account(backend, "me@profile.io");
        main = Account.main();
        profile = Account.tab(main, R.id.profileTabFragment, ProfileTabFragment.class);
    }

    @After
    public void stop() {
        backend.stop();
    }

    private String shown(int id) {
        return ((TextView) profile.requireView().findViewById(id)).getText().toString();
    }

    @Test
    public void profileShowsMyNickname() throws Exception {
        String nickname = me.user().get("nickname").getAsString();
        TestApp.waitFor(() -> shown(R.id.nickname).equals(nickname));
    }

    @Test
    public void chosenLanguageIsStored() throws Exception {
        TestApp.waitFor(() -> shown(R.id.nickname).length() > 0);
        profile.requireView().findViewById(R.id.language).performClick();
        LanguageFragment page = Account.shows(main, LanguageFragment.class);
        RecyclerView list = page.requireView().findViewById(R.id.recyclerview);
        TestApp.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tutorial).performClick();
        TestApp.waitFor(() -> {
            try {
                return me.user().get("language").getAsString().equals("tr");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void themeSwitchTurnsTheAppDark() {
        profile.requireView().findViewById(R.id.switchTheme).performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }
}
