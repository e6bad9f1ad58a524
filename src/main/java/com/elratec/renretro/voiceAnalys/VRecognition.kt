package com.elratec.renretro.voiceAnalys

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaRecorder
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.elratec.renretro.model.request.DeviceInfoReq
import com.elratec.renretro.network.ApiRepository
import com.elratec.renretro.sound.SoundOutput
import com.elratec.renretro.utils.Constants
import com.elratec.renretro.utils.KeyManager
import com.microsoft.azure.storage.CloudStorageAccount
import com.microsoft.azure.storage.blob.CloudBlobClient
import com.microsoft.azure.storage.blob.CloudBlobContainer
import com.microsoft.azure.storage.blob.CloudBlockBlob
import com.twilio.audioswitch.AudioSwitch
import java.io.FileInputStream
import java.io.InputStream
import java.util.Locale

class VRecognition (
        private val context: Context,
        val userID: String,
        private val api: ApiRepository,
        val audioSwitch: AudioSwitch?,
) {

    private val recorder = MediaRecorder()
    private val filePath = context.cacheDir.absolutePath + "/" + userID + ".wav"
    private val storageConnectionString = "DefaultEndpointsProtocol=https;" + "AccountName=${KeyManager.getInstance().azureAccountName};" + "AccountKey=${KeyManager.getInstance().azureAccountKey}"
    var isStarted = false
    var isRecordFinish = false


    //start recording
    @SuppressLint("MissingPermission")
    fun start() {
        try {
            // MediaRecorder requires this order: source, then format, then encoder and file, then
            // prepare() before start().
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
            recorder.setOutputFile(filePath)
            // The limit is given in milliseconds, so 10 seconds becomes 10000.
            recorder.setMaxDuration(Constants.secondsVoice * 1000)
            // Reaching the length limit ends and uploads the recording here, so callers never need
            // to call stop() for a full-length take.
            recorder.setOnInfoListener { mr, what, extra ->
                if(what==MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED){
                    stop()
                    uploadVoice()
                }
            }
            recorder.prepare()
            recorder.start()
            isStarted=true
        }catch (e:Exception){

            // On failure the device details are sent, and crashIssue is set only when the server
            // answers. Nothing is sent when no audio device is selected.
            isStarted=false
            recorder.release()
            audioSwitch?.selectedAudioDevice?.let {
                api.voiceReq(userID,DeviceInfoReq(getDeviceName(),currentVersion(), SoundOutput(it).currentOutput()))
                { res, err ->
                    if (res != null) {
                        Constants.crashIssue=true
                        Log.i("sdfsdf", "start: succesfull")
                    }
                }
            }

            Log.i("qeqe", "start: "+e.localizedMessage+" ")
        }
    }

    private fun getDeviceName(): String? {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // Avoids repeating the maker when the model already starts with it. The first letter is
        // then made upper case.
        return if (model.startsWith(manufacturer, ignoreCase = true)) {
            model
        } else {
            "$manufacturer $model"
        }.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
    }

   private fun currentVersion(): String? {
        val apiLevel = Build.VERSION.SDK_INT
        // Keeps the "major.minor" prefix, so "8.1.0" becomes 8.1. A release with no dot, such as
        // "10", is kept whole and becomes 10.0.
        val release = Build.VERSION.RELEASE
            .replace("(\\d+[.]\\d+)(.*)".toRegex(), "$1")
            .toDouble()


        // Names are chosen by release range. From 10 on, only the whole number is used, so 13.0
        // gives "Android 13".
        val codeName = if (release >= 4.1 && release < 4.4) "Jelly Bean"
        else if (release < 5) "Kit Kat"
        else if (release < 6) "Lollipop"
        else if (release < 7) "Marshmallow"
        else if (release < 8) "Nougat"
        else if (release < 9) "Oreo"
        else if (release < 10) "Pie"
        else if (release >= 10) "Android ${release.toInt()}"
        else "Unsupported"

        // For example: "Oreo v8.1, API Level: 27".
        return "$codeName v$release, API Level: $apiLevel"
    }



//stop recording
    fun stop() {
        try {
            if(isStarted) {
                // The flag is set before stop(), so it stays true even if stop() throws.
                isRecordFinish = true
                recorder.stop()
            }
        }catch (e:Exception){
            Log.i("qeqe", "start: "+e.localizedMessage+" ")
        }finally {
            if(isStarted) {
                recorder.release()
            }
        }
    }

//pause the recording
    fun pause() {
        try {
            // pause() and resume() exist only from API 24. On older devices these calls do
            // nothing.
            if(isStarted && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                recorder.pause()
            }
        }catch (e:Exception){
            Log.i("qeqe", "start: "+e.localizedMessage+" ")
        }
    }

//resume the previous recording
    fun resume() {
        try {
            if(isStarted && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                recorder.resume()
            }
        }catch (e:Exception){
            Log.i("qeqe", "start: "+e.localizedMessage+" ")
        }
    }


    //delete recording from cache
    fun deleteCache() {
        // listFiles() returns null when the directory cannot be read.
        if (context.cacheDir == null || context.cacheDir.listFiles() == null) {
            return
        }

        for (file in context.cacheDir.listFiles()) {
            // Only this user's recording is deleted, matching the name in filePath.
            if (file.name == userID + ".wav") {
                file.delete()
            }
        }
    }
    private fun uploadVoice(){

        try {
            val streams= FileInputStream(filePath)
            // For a local file, available() gives the bytes left to read, and this is used as the
            // upload length.
            val length=streams.available()
              val handler = Handler(Looper.getMainLooper())
            // The upload runs off the main thread, and its result is posted back to the main
            // looper.
            Thread {
                try {
                    val fileName=streams.use { uploadRecog(it,length) }
                                handler.post {
                                    audioSwitch?.let {
                                        it.selectedAudioDevice?.let {
                                            Log.i("sdfsdfsdfwe", "uploadVoice: "+SoundOutput(it).currentOutput())
                                            api.voiceReq(userID,DeviceInfoReq(null, null, SoundOutput(it).currentOutput())
                                            ) { res, err ->
                                                if (res != null) {
                                                Log.i("4334534fgeertert", "${res.status} $fileName")
                                                }
                                            }
                                        }
                                    }
                                }
                } catch (ex: Exception) {
                    Log.i("4334534fgeertert", ex.message.toString())
                }
            }.start()
        } catch (ex: Exception) {
            Log.i("4334534fgeertert", ex.message.toString())
        }


    }
    
    @Throws(Exception::class)
    private fun getContainer(): CloudBlobContainer? {
        val account: CloudStorageAccount = CloudStorageAccount.parse(storageConnectionString)
        val blobClient: CloudBlobClient = account.createCloudBlobClient()
        return blobClient.getContainerReference("renretro")
    }

    @Throws(Exception::class)
    private fun uploadRecog(image: InputStream, imageLength: Int): String? {
        val imageContainer = getContainer()
        imageContainer!!.createIfNotExists()
        val blobName  = "$userID.wav"
        val publicBlob: CloudBlockBlob = imageContainer.getBlockBlobReference(blobName)
        // The blob name is fixed per user, so each upload replaces the last one.
        publicBlob.upload(image, imageLength.toLong())
        return blobName
    }
}
