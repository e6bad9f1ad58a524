/*
 * Decides, once the user's gold transactions arrive, whether to show the promotion dialog. It
 * stores the transactions through UserAmount and on the fragment. It then counts video awards,
 * avatar purchases and entries whose detail is "Not spesified" within the last two days, and
 * combines these counts with the rule1 and rule2 flags passed in. When any condition holds, it
 * reports one reason and shows the dialog.
 */
package com.elratec.renretro.fragment.channels

import android.util.Log
import com.elratec.renretro.extentions.toDate
import com.elratec.renretro.model.gold.UserGold
import com.elratec.renretro.network.ResponseListener
import com.elratec.renretro.utils.BIDReporter
import com.elratec.renretro.utils.UserAmount
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class GoldPromotionCheckListener(private val fragment: TopicTabFragmentkt,
                                 private val rule1: Boolean,
                                 private val rule2: Boolean) : ResponseListener<UserGold>{
    override fun onResponseSuccess(response: UserGold?) {
        UserAmount.setGoldTransactions(response?.transactions!!)
        fragment.transactionList = UserAmount.getGoldTransactions()
        val cal = Calendar.getInstance()
        cal.add(Calendar.DATE, -2)
        val twoDayBefore = cal.time
        // Formatting and re-parsing with this minute-level pattern drops seconds and milliseconds,
        // so the cutoff is two days ago truncated to the minute. Transaction times go through the
        // same round trip below, so both sides compare at that precision.
        val dateFormat2 = SimpleDateFormat("dd-MM-yyyy-HH:mm", Locale.getDefault())
        val twoDayBeforeStr = dateFormat2.format(twoDayBefore)
        val twoDaybefore = dateFormat2.parse(twoDayBeforeStr)
        var videoAwardCount = 0
        var countAD = 0
        var avatarPurchase = 0
        for(it in fragment.transactionList){
            val dateString = dateFormat2.format(it.createdAt.toDate())
            Log.i("dsfsdggd546756", "onResponseSuccess: --- $dateString ${fragment.getDetail(it.type,it.detail)} --- ${it.type} ---")
            val date = dateFormat2.parse(dateString)
            // The after check is strict and unparsable dates are skipped. For example, a cutoff
            // and a transaction both at 14:30 two days ago give false, while a transaction at
            // 14:31 counts.
            if(date != null && date.after(twoDaybefore)){
                if (it.type == "videoAward"){
                    videoAwardCount++
                }
                if(it.type == "avatar"){
                    avatarPurchase++
                }
                // This check ignores the entry's type, so one entry can count here and also as a
                // video award or avatar purchase.
                if(it.detail == "Not spesified")
                    countAD++
                Log.i("56320132123d", "onResponseSuccess: --- $dateString ${fragment.getDetail(it.type,it.detail)} ---")
            }

        }
        // At least two video awards are needed. The ad criterion also needs UserAmount.amount_2
        // below 5, so one unspecified entry with amount_2 equal to 5 does not qualify.
        val videoAwardCountCriteria = videoAwardCount > 1
        val countADCriteria = countAD > 0 && UserAmount.amount_2 < 5
        val avatarPurchaseCriteria = avatarPurchase > 0
        if (rule1 || rule2 || videoAwardCountCriteria || countADCriteria || avatarPurchaseCriteria) {
            // The first true branch wins, so only one reason is reported even when several hold.
            // For example, with rule1 and rule2 false, three video awards and one avatar purchase
            // report PromotionMultiVideoGold, not PromotionAvatarPurchase.
            when {
                rule1 -> BIDReporter.reportPromotionReason("PromotionPremiumLessGold")
                rule2 -> BIDReporter.reportPromotionReason("PromotionDoubleFriendLimits")
                videoAwardCountCriteria -> BIDReporter.reportPromotionReason("PromotionMultiVideoGold")
                countADCriteria -> BIDReporter.reportPromotionReason("PromotionPurchaseLessGold")
                avatarPurchaseCriteria -> BIDReporter.reportPromotionReason("PromotionAvatarPurchase")
            }
            // The dialog is shown once per response, whichever reason was reported.
            fragment.showPromotionDialog(fragment.baseContext)
        }
    }

    override fun onResponseFailed(errorCode: Int, error: Throwable?) {}

    override fun loading(isLoading: Boolean) {}
}
