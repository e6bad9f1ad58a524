/*
 * Shows a single speaker icon that reflects which audio output is selected. Each of the three
 * constructors inflates the bound layout into this LinearLayout. Callers then pass the current
 * AudioDevice to setIcon whenever the output changes, and setIcon swaps the image on btnImgSpeaker
 * to match.
 */
package com.elratec.renretro.ui.newdesign.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import com.elratec.renretro.R
import com.elratec.renretro.databinding.CustomSpeakerViewBinding
import com.twilio.audioswitch.AudioDevice

class SpeakerView : LinearLayout {

    /**
     * Assigned in initView during construction, so it is set before any caller can reach setIcon.
     */
    lateinit var binding: CustomSpeakerViewBinding

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    private fun initView(mContext: Context) {
        val inflater = LayoutInflater.from(mContext)
        // attachToRoot is true, so the layout's views become children of this view rather than a
        // separate hierarchy.
        binding = CustomSpeakerViewBinding.inflate(inflater, this, true)
    }

    /**
     * Picks one drawable per device subtype: Speakerphone gives speaker_on, Earpiece gives
     * speaker_off, BluetoothHeadset gives speak_bluetooth and WiredHeadset gives icon_headphone. A
     * device that matches none of these four checks leaves the current image unchanged.
     */
    fun setIcon(slctedSoundOutput: AudioDevice){
        if(slctedSoundOutput is AudioDevice.Speakerphone) {
            //phone
            binding.btnImgSpeaker.setImageDrawable(
                ResourcesCompat.getDrawable(
                    context.resources,
                    R.drawable.speaker_on,
                    null
                )
            )
        }else if (slctedSoundOutput is AudioDevice.Earpiece) {
            //phone
            binding.btnImgSpeaker.setImageDrawable(
                ResourcesCompat.getDrawable(
                    context.resources,
                    R.drawable.speaker_off,
                    null
                )
            )
        } else if (slctedSoundOutput is AudioDevice.BluetoothHeadset) {
            //bluetooth
            binding.btnImgSpeaker.setImageDrawable(
                ResourcesCompat.getDrawable(
                    context.resources,
                    R.drawable.speak_bluetooth,
                    null
                )
            )
        } else if (slctedSoundOutput is AudioDevice.WiredHeadset) {
            binding.btnImgSpeaker.setImageDrawable(
                ResourcesCompat.getDrawable(
                    context.resources,
                    R.drawable.icon_headphone,
                    null
                )
            )
        }
    }
}
