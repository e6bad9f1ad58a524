/*
 * Shows an icon for the current call audio device and lets outside code push device changes into
 * the view through one shared listener. Each constructor inflates the layout and replaces the
 * companion audioManagerListener with one bound to that instance. Because of that, only the most
 * recently built view gets onChange calls, until destroy clears the field. setPersistance stores
 * the persistence layer and immediately applies the stored speaker; before that call,
 * selectedDevice does nothing. setIcon maps each AppRTCAudioManager device type to a drawable.
 */
package com.elratec.renretro.ui.newdesign.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat

import com.elratec.renretro.R
import com.elratec.renretro.utils.BIDPersistanceLayer2
import com.elratec.renretro.utils.Log
import com.quickblox.videochat.webrtc.AppRTCAudioManager

class BIDSpeakersView : RelativeLayout{

    /**
     * The field is shared by all instances, so at most one view can receive device changes at a
     * time.
     */
    companion object {
        var audioManagerListener : AudioManagerListener? = null
    }
    var persistanceLayer : BIDPersistanceLayer2? = null

    public fun setPersistance( persi : BIDPersistanceLayer2){
        persistanceLayer = persi

        selectedDevice();
    }

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView(context)
    }

    private fun initView(context: Context){
        View.inflate(context, R.layout.custom_speaker_view, this)

        // This replaces any listener an earlier instance installed, and the anonymous object keeps
        // this view referenced until destroy runs.
        audioManagerListener = object : AudioManagerListener{
            override fun onChange(device: AppRTCAudioManager.AudioDevice) {
                setIcon(device)
            }
        }
    }

    fun selectedDevice(){
        // With no persistence layer or no stored speaker, the icon stays as the layout default.
        var device = persistanceLayer?.storedSpeaker()
        Log.v("BIDSPEAKER", "selectedDevice: " + device)
        if (device != null)
            setIcon(device)
    }

    fun setIcon(audioType : AppRTCAudioManager.AudioDevice){
        // The image view is looked up again on every call rather than cached.
        val imageView : AppCompatImageView = findViewById(R.id.btnImgSpeaker)

        when(audioType){
            AppRTCAudioManager.AudioDevice.SPEAKER_PHONE -> {
                    imageView.setImageDrawable(ResourcesCompat.getDrawable(context.resources, R.drawable.speaker_on, null))
            }
            AppRTCAudioManager.AudioDevice.EARPIECE -> {
                imageView.setImageDrawable(ResourcesCompat.getDrawable(context.resources, R.drawable.speaker_off, null))
            }
            AppRTCAudioManager.AudioDevice.BLUETOOTH ->{
                imageView.setImageDrawable(ResourcesCompat.getDrawable(context.resources, R.drawable.speak_bluetooth, null))
            }
            AppRTCAudioManager.AudioDevice.WIRED_HEADSET -> {
                imageView.setImageDrawable(ResourcesCompat.getDrawable(context.resources, R.drawable.icon_headphone, null))
            }
            else -> {
                imageView.setImageDrawable(ResourcesCompat.getDrawable(context.resources, R.drawable.speaker_on, null))
            }
        }
    }
    fun destroy(){
        // This clears the shared field whichever instance set it, so destroying an older view also
        // detaches a newer one.
        audioManagerListener = null;
    }

    interface AudioManagerListener {
        fun onChange(device : AppRTCAudioManager.AudioDevice)
    }
}
