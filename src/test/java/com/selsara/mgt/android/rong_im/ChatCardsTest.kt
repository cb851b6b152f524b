/*
 * Robolectric tests of the three custom chat cards and their message content classes. Messages are
 * delivered into the IM client before MyConversationUI opens. The content view of each row is then
 * read, checking which layout, texts, visibilities, colours and backgrounds each field value
 * selects. A final test round-trips the contents through encode, the JSON constructor and Parcel.
 */
package com.selsara.mgt.android.rong_im

import android.os.Parcel
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selsara.mgt.android.R
import com.selsara.mgt.android.agreeTerms
import com.selsara.mgt.android.closeLaunched
import com.selsara.mgt.android.launch
import io.rong.imkit.conversation.ConversationFragment
import io.rong.imlib.RongCoreClient
import io.rong.imlib.model.MessageContent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h6000dp")
class ChatCardsTest {
    @After
    fun closeScreens() = closeLaunched()

    private val im get() = RongCoreClient.getInstance()

    @Before
    fun connected() {
        agreeTerms()
        connectIm("u6001")
    }

    /**
     * type and tab are the fields the house card branches on; the other fields are fixed.
     */
    private fun house(type: String?, tab: String?) = MyCustomTextContent().apply {
        title = "江景三居"; url = ""; address = "汉口"; unitPrice = "2.1万/㎡"; area = "89"; jushi = "3室"; this.tab = tab; this.type = type
    }

    private fun coupon(type: String, price: String?, discount: String?) = MyCustomCouponContent().apply {
        title = "购房券"; couponDescription = "认购可用"; couponTime = "2026-12-01,2027-01-31"; couponType = type; this.price = price; this.discount = discount
    }

    private fun houseType(min: String, max: String, status: String, rate: String?, main: String) = MyCustomHouseTypeContent().apply {
        imgUrl = ""; title = "A户型"; houseDetail = "3室2厅"; minPrice = min; maxPrice = max; sellStatus = status; houseRate = rate; houseType = main
    }

    /** The chat with [target] after these arrive; each row's content view. */
    private fun chat(target: String, vararg received: MessageContent, sent: List<MessageContent> = emptyList()): List<View> {
        // Received messages go from the target to u6001 and sent ones the other way. All are
        // delivered before the screen opens, so the list has them when it first binds.
        received.forEach { im.deliver(target, "u6001", it) }
        sent.forEach { im.deliver("u6001", target, it) }
        val activity = launch<MyConversationUI>(chatIntent(target))
        // The first child of the conversation fragment's root view is taken as the message list.
        val list = (activity.supportFragmentManager.fragments.filterIsInstance<ConversationFragment>().single().requireView() as android.view.ViewGroup)
            .getChildAt(0) as RecyclerView
        // Child 0 of each item view is taken as the message content view, which the assertions
        // read.
        return (0 until list.adapter!!.itemCount).map { (list.findViewHolderForAdapterPosition(it)!!.itemView as android.view.ViewGroup).getChildAt(0) }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun houseCardsShowBySaleOrRentWithTheirLabels() {
        // Card type 2 uses the rent layout (llZufang) and type 1 the sale layout (llHaoFang). tab
        // is a comma-separated label list: two labels here, while the card with a null type and
        // one label hides its label list.
        val rows = chat("c6001", house("2", null), house("1", "近地铁,南北通透"), house(null, "近地铁"))
        assertEquals(View.VISIBLE, rows[0].findViewById<View>(R.id.llZufang).visibility)
        assertEquals(View.GONE, rows[0].findViewById<View>(R.id.llHaoFang).visibility)
        assertEquals("江景三居", rows[0].text(R.id.tvTitleZu))
        assertEquals(View.VISIBLE, rows[1].findViewById<View>(R.id.llHaoFang).visibility)
        assertEquals("建面 89㎡ 3室", rows[1].text(R.id.tvArea))
        // The sale card's width is 240dp times the display density, truncated by toInt(); at
        // density 1.0 that is 240 px.
        assertEquals((240 * rows[1].resources.displayMetrics.density).toInt(), rows[1].width)
        val labels = rows[1].findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(View.VISIBLE, labels.visibility)
        assertEquals(2, labels.adapter!!.itemCount)
        assertEquals(View.GONE, rows[2].findViewById<RecyclerView>(R.id.recyclerView).visibility)
    }

    @Test
    fun couponCardsShowAnAmountTenThousandsOrADiscount() {
        val noPeriod = coupon("1", "100", null).apply { couponTime = "" }
        val rows = chat("c6002", coupon("1", "9999.50", null), coupon("1", "25000", null), coupon("2", null, "0.85"), coupon("2", null, "0.8"), coupon("1", "", null), noPeriod)
        // Type 1 shows the price: 9999.50 prints as 9999.5, 25000 as 2.5万 (25000 / 10000), and an
        // empty price as 0. Type 2 shows the discount times ten followed by 折, so 0.85 gives 85折
        // and 0.8 gives 8折. The price label shows only with a plain type-1 amount.
        assertEquals(listOf("9999.5", "2.5万", "85折", "8折", "0", "100"), rows.map { it.text(R.id.tvPrice) })
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.VISIBLE), rows.map { it.findViewById<View>(R.id.tvPriceLabel).visibility })
        // couponTime holds two dates split at the comma. Dashes become dots and the two are joined
        // with 至.
        assertEquals("2026.12.01至2027.01.31", rows[0].text(R.id.tvTime))
        assertEquals("认购可用", rows[0].text(R.id.tvDetail))
        // the first row reused for the coupon without a period shows none
        val list = rows[0].parent.parent as RecyclerView
        @Suppress("UNCHECKED_CAST")
        (list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(list.getChildViewHolder(rows[0].parent as View), 5)
        assertEquals("", rows[0].text(R.id.tvTime))
    }

    @Test
    fun houseTypeCardsShowEachPendingPriceAndBothDirections() {
        val received = arrayOf(
            houseType("待定", "待定", "在售", null, "1"), houseType("120", "待定", "待售", "85%", "0"),
            houseType("待定", "150", "在售", "", "1"), houseType("120", "150", "在售", "80%", "1")
        )
        val rows = chat("c6003", *received, sent = listOf(houseType("100", "130", "售罄", null, "1")))
        // Prices are in 万. Both ends 待定 shows 待定. A pending maximum shows the minimum plus 万起. A
        // pending minimum shows the maximum plus 万. Two known ends show min-max万, for received and
        // sent cards alike.
        assertEquals(listOf("待定", "120万起", "150万", "120-150万", "100-130万"), rows.map { it.text(R.id.tvPrice) })
        // tvType shows only when houseType is 1, and tvRate only when the rate is neither null nor
        // empty.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.VISIBLE, View.VISIBLE, View.VISIBLE), rows.map { it.findViewById<View>(R.id.tvType).visibility })
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE, View.VISIBLE, View.GONE), rows.map { it.findViewById<View>(R.id.tvRate).visibility })
        // 在售 and 待售 must give these two different status text colours.
        assertEquals(0xFFDA0004.toInt(), rows[0].findViewById<TextView>(R.id.tvSellStatus).currentTextColor)
        assertEquals(0xFF006DCC.toInt(), rows[1].findViewById<TextView>(R.id.tvSellStatus).currentTextColor)
        // Received cards (row 0) and the sent card (row 4) use different background drawables.
        assertEquals(R.drawable.msg_huxing_shape_receive, shadowOf(rows[0].findViewById<View>(R.id.reParent).background).createdFromResId)
        assertEquals(R.drawable.msg_huxing_shape, shadowOf(rows[4].findViewById<View>(R.id.reParent).background).createdFromResId)
    }

    @Test
    fun customMessagesEncodeDecodeAndParcel() {
        val house = house("2", "a,b").apply { extra = "x" }
        // extra takes both round trips. An empty content encodes and decodes to a null title, not
        // an empty string.
        val decoded = MyCustomTextContent(house.encode())
        assertEquals(listOf("江景三居", "汉口", "2", "a,b", "x"), listOf(decoded.title, decoded.address, decoded.type, decoded.tab, decoded.extra))
        assertNull(MyCustomTextContent(MyCustomTextContent().encode()).title)
        val parcel = Parcel.obtain()
        house.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val back = MyCustomTextContent.CREATOR.createFromParcel(parcel)
        assertEquals(listOf("江景三居", "2.1万/㎡", "3室", "x"), listOf(back.title, back.unitPrice, back.jushi, back.extra))

        val coupon = MyCustomCouponContent(coupon("2", null, "0.85").encode())
        assertEquals(listOf("购房券", "2", null, "0.85"), listOf(coupon.title, coupon.couponType, coupon.price, coupon.discount))
        val type = MyCustomHouseTypeContent(houseType("120", "待定", "在售", "85%", "1").encode())
        assertEquals(listOf("120", "待定", "在售", "85%", "1"), listOf(type.minPrice, type.maxPrice, type.sellStatus, type.houseRate, type.houseType))
    }
}
