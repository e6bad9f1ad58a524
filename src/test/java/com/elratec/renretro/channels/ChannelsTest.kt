/*
 * Drives the main screen's channels tab for one freshly signed-up user. The tests read the Compose
 * channel list through its merged semantics tree and tap cards by invoking their click actions.
 * They then check the static Constants.callGameType, the navigation destinations, and the user's
 * record as the backend returns it. openChannels waits for the user to load and for all five
 * channel names before returning. pick waits for a clickable card, checks that it lies inside the
 * list's visible area, clicks it and waits for the call tab. Each test gets a new backend, which
 * stop shuts down.
 */
package com.elratec.renretro.channels

import android.graphics.Rect
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.elratec.renretro.InAppPurchaseType
import com.elratec.renretro.R
import com.elratec.renretro.TestApp
import com.elratec.renretro.activity.main.DemoActivity
import com.elratec.renretro.main.MainScreen
import com.elratec.renretro.model.response.UserResponse
import com.elratec.renretro.subscription.InAppPurchaseActivity
import com.elratec.renretro.user.UserViewModel
import com.elratec.renretro.utils.CallGameType
import com.elratec.renretro.utils.Constants
import backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** D1 browse channels, D2 pick one (room, game mode, call tab), D3 switch the channel language, D4 the pass banner. */
@RunWith(RobolectricTestRunner::class)
class ChannelsTest {
    private lateinit var backend: Backend
    private lateinit var me: UserResponse

    @Before
    fun start() {
        backend = TestApp.startBackend()
        me = TestApp.signUp("channels@example.com")
        UserViewModel.userX = null // as in a new process (the cache is static)
    }

    @After
    fun stop() = backend.stop()

    /** The Compose list's nodes, clickable cards merged with their texts. */
    private fun nodes(main: DemoActivity): List<SemanticsNode> {
        // Returns an empty list while the Compose view or its root is not ready yet, so waitFor
        // keeps polling instead of failing.
        val root = main.findViewById<ComposeView>(R.id.composeList)?.getChildAt(0) as? ViewRootForTest ?: return listOf()
        return root.semanticsOwner.getAllSemanticsNodes(true)
    }

    /**
     * A node with no text gives an empty list instead of null.
     */
    private fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun shown(main: DemoActivity) = nodes(main).flatMap { texts(it) }

    private fun openChannels(): DemoActivity {
        val main = MainScreen.open()
        TestApp.waitFor { UserViewModel.userX != null }
        TestApp.tap(main.findViewById<View>(R.id.topicsTabFragment))
        // Waits until all five names show; the list loads asynchronously from the server.
        TestApp.waitFor { shown(main).containsAll(listOf("General", "Tic-tac-toe", "Word game", "Video", "Blind chat")) }
        return main
    }

    /** Taps the channel's card and waits for the call tab it opens. */
    private fun pick(main: DemoActivity, name: String) {
        TestApp.waitFor { nodes(main).any { name in texts(it) && SemanticsActions.OnClick in it.config } }
        // The list's visible area in global coordinates, compared below with the card's bounds in
        // the window.
        val visible = Rect().also { TestApp.seen(main.findViewById(R.id.composeList)).getGlobalVisibleRect(it) }
        val card = nodes(main).first { name in texts(it) && SemanticsActions.OnClick in it.config }
        val b = card.boundsInWindow
        // Fails if any edge of the card lies outside the visible list, so a card that is
        // off-screen cannot be clicked by its semantics alone.
        assertTrue("$name lies outside the window", visible.contains(b.left.toInt(), b.top.toInt(), b.right.toInt(), b.bottom.toInt()))
        // Invokes the card's click action directly, the same action a tap would trigger.
        card.config[SemanticsActions.OnClick].action!!.invoke()
        // The channel tap must move the main navigation to the call tab.
        TestApp.waitFor {
            Navigation.findNavController(main, R.id.nav_host_fragment).currentDestination!!.id == R.id.callStateFragment
        }
    }

    /**
     * Null while the call host has no destination yet.
     */
    private fun callPage(main: DemoActivity) =
        Navigation.findNavController(main, R.id.nav_call_host_fragment).currentDestination?.id

    /**
     * The user's record as raw text; the tests check it with contains.
     */
    private fun me() = MainScreen.get(backend, me, "api/users/" + me.user.objectId)

    @Test
    fun channelsTabListsTheServersChannels() {
        openChannels()
    }

    @Test
    fun pickingAChannelSetsTheRoomAndOpensTheCallTab() {
        val main = openChannels()
        pick(main, "Tic-tac-toe")
        assertEquals(CallGameType.XOGame, Constants.callGameType)
        // The server records the picked room on the user under the id xox.
        TestApp.waitFor { me().contains("\"_id\":\"xox\"") }
    }

    /** Capabilities decide the page: a channel without chat is call-only with its game; chat without voice opens messages. */
    @Test
    fun channelCapabilitiesDecideTheGameAndThePage() {
        val main = openChannels()
        pick(main, "Video")
        assertEquals(CallGameType.RandomVideo, Constants.callGameType)
        // Video has no chat, so the call tab opens its waiting-for-call page.
        TestApp.waitFor { callPage(main) == R.id.waitingCallFragment }
        // Goes back to the channels tab before picking the second channel.
        TestApp.tap(main.findViewById<View>(R.id.topicsTabFragment))
        pick(main, "Blind chat")
        // Blind chat has chat but no voice, so the messages page opens.
        TestApp.waitFor { callPage(main) == R.id.waitingMessageFragment2 }
    }

    @Test
    fun languageSwitchReloadsTheChannelsInThatLanguage() {
        val main = openChannels()
        TestApp.tap(main.findViewById<View>(R.id.chooseCountry))
        // The popup's first item switches the list to Turkish names, and the user's language
        // becomes tr.
        TestApp.tap(MainScreen.popupView(R.id.firstItem))
        TestApp.waitFor { shown(main).containsAll(listOf("Genel", "XOX", "Kelime", "Kor sohbet")) }
        TestApp.waitFor { me().contains("\"language\":\"tr\"") }
    }

    @Test
    fun channelBannerOpensThePassPurchase() {
        val main = openChannels()
        val banner = main.findViewById<View>(R.id.readBanner)
        assertEquals(View.VISIBLE, banner.visibility)
        TestApp.tap(banner)
        val next = shadowOf(main).nextStartedActivity
        // The banner's intent must ask for a feature purchase.
        assertEquals(InAppPurchaseType.FEATURE_PURCHASE, next.getSerializableExtra("InAppPurchaseType"))
        val page = Robolectric.buildActivity(InAppPurchaseActivity::class.java, next).setup().get()
        // Polls until the purchase screen's nav host reaches the feature-purchase page.
        TestApp.waitFor {
            val host = page.supportFragmentManager.findFragmentById(R.id.in_app_purchaseID) as NavHostFragment
            host.navController.currentDestination!!.id == R.id.featurePurchase
        }
    }
}
