/*
 * Shows up to a fixed number of ItemModel cards in a horizontal pager with a row of dot
 * indicators, and advances one page at a time while the user is not dragging. ComposeCarousel owns
 * the PagerState. Each page wraps a CarouselItem in a clickable Card, and carouselTransition reads
 * that same state to scale and fade the card. The auto-scroll loop is a remembered counter: each
 * LaunchedEffect run writes the page it scrolled to, which changes the effect key and starts the
 * next run.
 */
package com.elratec.renretro.jetpackcompose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.util.lerp
import com.elratec.renretro.R
import kotlin.math.absoluteValue
import kotlin.ranges.coerceAtMost
import kotlin.ranges.coerceIn
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun ComposeCarousel(
    list: List<ItemModel>,
    totalItemsToShow: Int = 10,
    autoScrollDuration: Long = 2000L,
    onItemClicked: (ItemModel) -> Unit,
) {
    // Caps the pages at totalItemsToShow. For example, 14 items with the default 10 give 10 pages,
    // and entries past index 9 are never shown. An empty list gives 0 pages, so auto-scroll is
    // skipped.
    val pageCount = list.size.coerceAtMost(totalItemsToShow)
    val pagerState = rememberPagerState(pageCount = { pageCount })
    // Turns drag interactions into observable state, so this function recomposes when a drag
    // starts or ends.
    val isDraggedState: State<Boolean> = pagerState.interactionSource.collectIsDraggedAsState()

    val isDragged = isDraggedState.value

    // Auto-advance to the next page while the user is not dragging
    if (!isDragged && pageCount > 0) {
        // Because this is remembered inside the if, starting a drag removes the counter and the
        // effect from composition, which cancels any pending delay or scroll. When the drag ends,
        // both are created again with the counter back at 0.
        val currentPage = remember { mutableIntStateOf(0) }

        LaunchedEffect(key1 = currentPage.intValue) {
            launch {
                delay(autoScrollDuration)
                // Takes the next page from the pager's actual page, not the counter, so manual
                // swipes are respected. The mod wraps around: with 5 pages, page 4 goes to (4+1)
                // mod 5 = 0.
                val nextPage = (pagerState.currentPage + 1).mod(pageCount)
                pagerState.animateScrollToPage(nextPage)
                currentPage.intValue = nextPage
            }
        }
    }

    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Box {
            // The 64dp side padding lets the neighbouring pages show at both edges of the current
            // card.
            HorizontalPager(
                state = pagerState,
                contentPadding = PaddingValues(horizontal = 64.dp),
                pageSpacing = 12.dp,
            ) { page ->
                val model = list[page]
                // Each Card captures the model for its own page, so a click reports that item.
                Card(onClick = {
                    onItemClicked(model)
                }, modifier = Modifier.carouselTransition(page, pagerState)) {
                    CarouselItem(item = model)
                }
            }
        }

        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // Draws one dot per page. Reading pagerState.currentPage here recomposes the row on
            // each page change, so the white dot follows the current page.
            repeat(pageCount) { index ->
                val color =
                    if (pagerState.currentPage == index) Color.White else Color.Gray.copy(alpha = 0.6f)
                Box(
                    modifier = Modifier
                        .padding(horizontal = 2.dp, vertical = 6.dp)
                        .size(8.dp)
                        .clip(CircleShape)
                        .background(color = color)
                )
            }
        }

    }
}

/**
 * pageOffset is this page's distance in pages from the scroll position. For example, with
 * currentPage 2 and fraction 0.25, page 3 gets |2-3+0.25| = 0.75, so fraction 0.25 and scale
 * lerp(0.8, 1, 0.25) = 0.85. Page 2 gets 0.25, which gives 0.95. Pages one or more away stay at
 * 0.8.
 */
fun Modifier.carouselTransition(page: Int, pagerState: PagerState) =
    graphicsLayer {
        val pageOffset =
            ((pagerState.currentPage - page) + pagerState
                .currentPageOffsetFraction).absoluteValue

        lerp(
            start = 0.8f,
            stop = 1f,
            fraction = 1f - pageOffset.coerceIn(0f, 1f)
        ).also { scale ->
            scaleY = scale
            // Reuses the scale as alpha, so side cards are 80% opaque. Only the height is scaled,
            // not the width.
            alpha = scale
        }
    }

/**
 * [CarouselItem] display the item of carousel
 *
 * @param item data for the one view
 */
@Composable
fun CarouselItem(item: ItemModel) {
    // Builds a fixed 150dp tile. SpaceEvenly spreads the icon, title and description down its
    // height.
    Box(
        modifier = Modifier
            .background(colorResource(R.color.colorItems))
            .height(150.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(vertical = 8.dp),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Tints the icon with one fixed colour, whatever colours the drawable has.
            Image(
                painter = painterResource(item.icon),
                contentDescription = "",
                modifier = Modifier.height(45.dp),
                colorFilter = ColorFilter.tint(Color(0xFFFFB732))
            )
            // The title is looked up as a string resource id, while the description below is shown
            // as plain text as given.
            Text(
                text = stringResource(id = item.title),
                color = colorResource(id = R.color.black),
                fontSize = 15.sp,
                fontFamily = FontFamily(Font(R.font.lato_bold)),
                textAlign = TextAlign.Center
            )
            Text(
                text = item.description,
                modifier = Modifier.padding(horizontal = 16.dp),
                color = colorResource(id = R.color.black),
                fontSize = 13.sp,
                fontFamily = FontFamily(Font(R.font.lato_regular)),
                textAlign = TextAlign.Center
            )
        }

    }
}
