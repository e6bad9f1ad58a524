/*
 * Runs profile-tab tasks against a fresh backend for each test: showing the nickname, editing and
 * storing age, gender, nickname and biography, refusing a bad nickname, choosing a language,
 * choosing a free, gold or Plus avatar, rebuilding the avatar screen from saved state, and
 * switching to the dark theme. Setup signs up an Account, launches the main screen and opens the
 * profile tab, so every test starts there. Changes are made through the UI and confirmed by
 * reading the user back from the server with me.user(), polled either through stored or through
 * inline lambdas.
 */
package com.elratec.renretro.profile;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import com.elratec.renretro.R;
import com.elratec.renretro.TestApp;
import com.elratec.renretro.activity.main.DemoActivity;
import com.elratec.renretro.fragment.avatarv2.AvatarV2Fragment;
import com.elratec.renretro.fragment.language.LanguageFragment;
import com.elratec.renretro.fragment.profile.ProfileTabFragment;
import com.elratec.renretro.fragment.profileEdit.ProfileEditFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/** J1-J4, J9: the profile tab of the launched app. */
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
        // This fragment serves tests that stay on the profile tab. openEdit looks the tab up
        // again, because navigation replaces the current fragment.
        profile = Account.tab(main, R.id.profileTabFragment, ProfileTabFragment.class);
    }

    @After
    public void stop() {
        backend.stop();
    }

    private String shown(int id) {
        // Reads a TextView on the profile tab. It relies on that fragment still having its view,
        // so tests call it before navigating away.
        return ((TextView) profile.requireView().findViewById(id)).getText().toString();
    }

    @Test
    public void profileShowsMyNickname() throws Exception {
        String nickname = me.user().get("nickname").getAsString();
        TestApp.waitFor(() -> shown(R.id.nickname).equals(nickname));
    }

    @Test
    public void editedProfileIsStored() throws Exception {
        android.view.View page = openEdit();
        // Confirms the age dialog without changing it, then in the gender dialog picks the second
        // layout and confirms. The wait below expects these steps to store 1995 and female.
        TestApp.tap(page.findViewById(R.id.age_edit_text));
        TestApp.tap(ShadowDialog.getLatestDialog().findViewById(R.id.action));
        TestApp.tap(page.findViewById(R.id.genderTextView));
        TestApp.tap(ShadowDialog.getLatestDialog().findViewById(R.id.genderLayout2));
        TestApp.tap(ShadowDialog.getLatestDialog().findViewById(R.id.action));
        // Both dialog choices must reach the server before the nickname is typed on the same page.
        TestApp.waitFor(() -> stored("age", "1995") && stored("gender", "female"));
        save(page, R.id.nickname_edit_text, "newnick7");
        TestApp.waitFor(() -> stored("nickname", "newnick7"));
        // openEdit first waits for the profile tab, so saving the nickname must have returned the
        // app there before the edit page can be opened again.
        save(openEdit(), R.id.bio_edit_text, "hello there");
        TestApp.waitFor(() -> stored("biography", "hello there"));
    }

    @Test
    public void rejectedNicknameTellsTheUser() {
        // A nickname containing a space is expected to be refused. The check matches the dialog's
        // text against the invalidNickname string.
        save(openEdit(), R.id.nickname_edit_text, "new nick");
        String invalid = main.getString(R.string.invalidNickname);
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && TestApp.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(invalid));
    }

    private android.view.View openEdit() {
        // Waiting for the profile tab first lets this work both right after setup and after a save
        // has returned to that tab.
        TestApp.tap(Account.shows(main, ProfileTabFragment.class).requireView().findViewById(R.id.edit));
        return Account.shows(main, ProfileEditFragment.class).requireView();
    }

    /** Types into a field of the edit page and submits it with the keyboard's done key. */
    private void save(android.view.View page, int field, String text) {
        EditText edit = page.findViewById(field);
        edit.setText(text);
        // Calling onEditorAction with IME_ACTION_DONE runs the field's editor-action listener, the
        // same path the keyboard's done key takes.
        edit.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
    }

    private boolean stored(String key, String value) {
        try {
            return me.user().get(key).getAsString().equals(value);
        } catch (Exception e) {
            // Any error counts as "not stored yet", so a failed fetch keeps the wait going instead
            // of ending the test.
            return false;
        }
    }

    @Test
    public void chosenLanguageIsStored() throws Exception {
        // A non-empty nickname shows the profile tab has loaded the user before its buttons are
        // tapped.
        TestApp.waitFor(() -> shown(R.id.nickname).length() > 0);
        TestApp.tap(profile.requireView().findViewById(R.id.language));
        LanguageFragment page = Account.shows(main, LanguageFragment.class);
        RecyclerView list = page.requireView().findViewById(R.id.recyclerview);
        TestApp.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        // Taps the tutorial view in the first language row. The wait below expects that entry to
        // store the language value it checks.
        TestApp.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tutorial));
        TestApp.waitFor(() -> {
            try {
                return me.user().get("language").getAsString().equals("tr");
            } catch (Exception e) {
                // Unlike stored, this ends the test on a failed fetch instead of retrying.
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void chosenFreeAvatarIsStored() throws Exception {
        // The current avatar id is read first so the test can choose a different one.
        String before = me.user().getAsJsonObject("avatar").get("_id").getAsString();
        TestApp.waitFor(() -> shown(R.id.nickname).length() > 0);
        TestApp.tap(profile.requireView().findViewById(R.id.avatar_container));
        AvatarV2Fragment page = Account.shows(main, AvatarV2Fragment.class);
        RecyclerView mine = page.requireView().findViewById(R.id.myAvatars);
        // At least two avatars are needed, so that one other than the current avatar always
        // exists.
        TestApp.waitFor(() -> mine.getAdapter() != null && mine.getAdapter().getItemCount() > 1);
        // If the first avatar is already the user's, the second is chosen. For example, when item
        // 0's id equals before, pick is 1; otherwise pick is 0.
        int pick = page.getAvatarAdapter().getList().get(0).get_id().equals(before) ? 1 : 0;
        // Scrolling to the chosen position lets its row bind, so a view holder can be found for
        // it.
        mine.scrollToPosition(pick);
        TestApp.waitFor(() -> mine.findViewHolderForAdapterPosition(pick) != null);
        TestApp.tap(mine.findViewHolderForAdapterPosition(pick).itemView.findViewById(R.id.avatarContainer));
        TestApp.waitFor(() -> {
            try {
                return !me.user().getAsJsonObject("avatar").get("_id").getAsString().equals(before);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void goldAvatarIsBoughtWithGold() throws Exception {
        TestApp.waitFor(() -> shown(R.id.nickname).length() > 0);
        TestApp.tap(profile.requireView().findViewById(R.id.avatar_container));
        AvatarV2Fragment page = Account.shows(main, AvatarV2Fragment.class);
        // The avatars view is looked up only after it exists inside the page's view.
        TestApp.waitFor(() -> page.requireView().findViewById(R.id.avatars) != null);
        RecyclerView gold = page.requireView().findViewById(R.id.avatars);
        TestApp.waitFor(() -> gold.findViewHolderForAdapterPosition(0) != null);
        TestApp.tap(gold.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.avatarContainer));
        String confirm = main.getString(R.string.gold_avatar);
        // The dialog is matched by its gold_avatar text before its action is tapped.
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && TestApp.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(confirm));
        TestApp.tap(ShadowDialog.getLatestDialog().findViewById(R.id.action));
        // The first gold avatar costs the 20 gold every new account gets.
        TestApp.waitFor(() -> stored("userGold", "0"));
        assertEquals("avatar4", me.user().getAsJsonObject("avatar").get("_id").getAsString());
    }

    @Test
    public void plusAvatarOffersPlusToAUserWithout() throws Exception {
        TestApp.waitFor(() -> shown(R.id.nickname).length() > 0);
        TestApp.tap(profile.requireView().findViewById(R.id.avatar_container));
        AvatarV2Fragment page = Account.shows(main, AvatarV2Fragment.class);
        // Both pager pages must exist as child fragments before the second tab is tapped.
        TestApp.waitFor(() -> page.getChildFragmentManager().getFragments().size() == 2);
        TestApp.tap(page.requireView().<com.google.android.material.tabs.TabLayout>findViewById(R.id.tabLayout).getTabAt(1).view);
        androidx.viewpager.widget.ViewPager pager = page.requireView().findViewById(R.id.pager);
        // the pager slides to the Plus page over frames that Robolectric does not draw: step them here
        TestApp.waitFor(() -> { pager.computeScroll(); return pager.getScrollX() == pager.getWidth(); });
        RecyclerView plus = page.getChildFragmentManager().getFragments().stream()
                .filter(f -> f.requireArguments().getInt("object") == 2).findFirst().get().requireView().findViewById(R.id.avatars);
        TestApp.waitFor(() -> plus.findViewHolderForAdapterPosition(0) != null);
        TestApp.tap(plus.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.avatarContainer));
        String offer = main.getString(R.string.upgrade_plus_subs);
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && TestApp.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(offer));
        TestApp.tap(ShadowDialog.getLatestDialog().findViewById(R.id.action));
        // The intent is read right after the tap with no wait, so confirming the offer must start
        // the activity during that tap.
        android.content.Intent next = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
        // The started screen must receive SUBSCRIPTION as its InAppPurchaseType extra.
        assertEquals(com.elratec.renretro.InAppPurchaseType.SUBSCRIPTION, next.getSerializableExtra("InAppPurchaseType"));
    }

    @Test
    public void avatarPagesComeBackFilledAfterTheAppIsRestored() throws Exception {
        TestApp.waitFor(() -> shown(R.id.nickname).length() > 0);
        TestApp.tap(profile.requireView().findViewById(R.id.avatar_container));
        TestApp.waitFor(() -> Account.shows(main, AvatarV2Fragment.class).getChildFragmentManager().getFragments().size() == 2);
        // the system ends the process in the background and restores the screen from its saved state
        Bundle state = new Bundle();
        // Takes the ActivityController held in the shadow's field named controller and drives it
        // through pause, stop, saveInstanceState and destroy, so the bundle holds the saved state.
        ReflectionHelpers.<ActivityController<DemoActivity>>getField(shadowOf(main), "controller").pause().stop().saveInstanceState(state).destroy();
        // Rebuilding with the same intent and the saved bundle lets the fragment manager restore
        // the avatar screen instead of the profile tab.
        DemoActivity again = Robolectric.buildActivity(DemoActivity.class, main.getIntent()).setup(state).get();
        AvatarV2Fragment page = Account.shows(again, AvatarV2Fragment.class);
        // The restored pager must get its adapter again before its pages can be checked.
        TestApp.waitFor(() -> page.requireView().<androidx.viewpager.widget.ViewPager>findViewById(R.id.pager).getAdapter() != null);
        RecyclerView gold = page.requireView().findViewById(R.id.avatars);
        // A bound first row in the gold list shows that the restored pages were filled again.
        TestApp.waitFor(() -> gold.findViewHolderForAdapterPosition(0) != null);
    }

    @Test
    public void themeSwitchTurnsTheAppDark() {
        TestApp.tap(profile.requireView().findViewById(R.id.switchTheme));
        // The tap must change the app-wide default night mode at once.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // The default night mode is static and outlives this activity, so it is set back to follow
        // the system so that later tests in the same process are not left dark.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }
}
