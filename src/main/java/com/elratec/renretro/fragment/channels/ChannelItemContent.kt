/*
 * Draws one channel row of a lazy list as a colored card. The entry at the given index is cast to
 * Channel, and its hex color, localized emoji and name, user count and capability icons fill the
 * card. A tap goes through bounceClick to the ChannelClickAction built from the fragment and that
 * channel. The shared selectedChannel state decides which card is widened, so setting it elsewhere
 * recomposes the rows, and item moves animate over 600 ms.
 */
package com.elratec.renretro.fragment.channels

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.animation.core.tween
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.elratec.renretro.R
import com.elratec.renretro.model.Channel
import com.elratec.renretro.utils.AppConfigObj

/**
 * items is untyped and indexed directly, so every index passed to invoke must be in range and must
 * point at a Channel of the model package, not the library Channel type held by selectedChannel.
 */
internal class ChannelItemContent(private val items: List<*>, private val selectedChannel: MutableState<com.renretro.biduilibrary.models.user.Channel?>, val fragment:TopicTabFragmentkt, val context: Context) {
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {

        val item = items[index] as Channel
        // The width fraction is 0.96 when selectedChannel's _id equals this item's channelID and
        // 0.9 otherwise, including when nothing is selected. item.color is prefixed with # and
        // parsed by android.graphics.Color.parseColor, which throws IllegalArgumentException
        // unless the result is a valid color string such as #FF3366.
        Card(
            Modifier
                .fillMaxWidth(if (selectedChannel.value?._id == item.channelID) 0.96f else 0.9f)
                .height(54.dp)
                .bounceClick(onClick = ChannelClickAction(fragment, item))
                .padding(vertical = 4.dp)
                .animateItemPlacement(
                    animationSpec = tween(
                        600
                    )
                ),
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(

                containerColor = Color(android.graphics.Color.parseColor("#" + item.color))
            ),
            elevation = CardDefaults.cardElevation()
        ) {
            Row(
                Modifier.fillMaxHeight(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The lang string resource, resolved for the current configuration, is passed as
                // the language argument to both getEmoji and getName.
                Text(
                    text = item.getEmoji(context.getString(R.string.lang)),
                    fontSize = 22.sp,
                    modifier = Modifier.padding(
                        horizontal = 16.dp
                    )
                )
                Text(
                    item.getName(context.getString(R.string.lang)),
                    color = Color.White,
                    fontSize = 18.sp,
                    fontFamily = FontFamily(Font(R.font.lato_bold))
                )
                // The weighted spacer takes all the width left over, pushing the user count and
                // the icon column to the card's right edge.
                Spacer(
                    modifier = Modifier
                        .height(5.dp)
                        .weight(1f)
                )
                Text(
                    item.userCount.toString(),
                    color = Color.White,
                    fontSize = 16.sp,
                )
                Column(
                    Modifier
                        .fillMaxHeight()
                        .padding(horizontal = 16.dp), verticalArrangement = Arrangement.SpaceEvenly,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Read but not used; the chat icon depends only on the channel's capabilities
                    AppConfigObj.chatServiceEnable
                    if (item.capabilities.contains("chat"))
                        Icon(
                            painterResource(id = R.drawable.emailicon), "", modifier = Modifier.size(
                                12.dp
                            ), tint = Color.White
                        )
                    // Game and voice icons are exclusive: a channel listing both matchGame and
                    // voice shows only the game icon. The chat and randomVid icons are
                    // independent, so at most three icons stack in the column.
                    if (item.capabilities.contains("xoxGame") || item.capabilities.contains(
                            "matchGame"
                        )
                    )
                        Icon(
                            painterResource(id = R.drawable.gameicon),
                            "",
                            modifier = Modifier.size(14.dp),
                            tint = Color.White
                        )
                    else if (item.capabilities.contains("voice"))
                        Icon(
                            painterResource(id = R.drawable.img_tab_phone),
                            "",
                            modifier = Modifier.size(12.dp),
                            tint = Color.White
                        )
                    if (item.capabilities.contains("randomVid"))
                        Icon(
                            painterResource(id = R.drawable.videoicon), "", modifier = Modifier.size(
                                12.dp
                            ), tint = Color.White
                        )
                }
            }
        }
    }
}
