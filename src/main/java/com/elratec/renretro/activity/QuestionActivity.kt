/*
 * Lets the user pick an image, type an answer and save the pair as a question, then list or delete
 * saved questions in a bottom sheet. Picking goes through a chooser intent whose result arrives in
 * onActivityResult, which stores the chosen Uri in filePath and previews it. Saving chains a
 * Firebase Storage upload, a download-URL lookup and two Realtime Database writes under
 * RenreTroGame/ALLQuestions, and clears the form only at the end. The bottom sheet binds a
 * FirebaseRecyclerAdapter to that same node and rebuilds it on each switch toggle; onDestroy stops
 * whichever adapter is current.
 */
package com.elratec.renretro.activity

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ImageDecoder
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.elratec.renretro.R
import com.elratec.renretro.base.BaseActivity
import com.elratec.renretro.model.QuestionModel
import com.firebase.ui.database.FirebaseRecyclerAdapter
import com.firebase.ui.database.FirebaseRecyclerOptions
import com.github.hariprasanths.bounceview.BounceView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.makeramen.roundedimageview.RoundedImageView

import java.io.IOException
import java.security.SecureRandom

class QuestionActivity : BaseActivity() {

    /**
     * Request code passed to startActivityForResult in SelectImage; onActivityResult only handles
     * results that carry this code.
     */
    private val PICK_IMAGE_REQUEST = 22
    /**
     * Uri of the chosen image, set in onActivityResult, read by uploadImage and queryName, and
     * reset to null once a question is fully saved. While it is null, uploadImage does nothing.
     */
    private var filePath: Uri? = null

    private lateinit var imageView: RoundedImageView
    private lateinit var btnSelect: Button
    private lateinit var btnUpload: Button
    private lateinit var listQ: Button

    lateinit var storage: FirebaseStorage
    lateinit var storageReference: StorageReference
    /**
     * Root reference that uploadImage pushes new questions under; createAdapt reads the same path
     * through its own reference.
     */
    internal val gameRef = FirebaseDatabase.getInstance().getReference("RenreTroGame")

    lateinit var edittext: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.prepare_question_activity)

        btnSelect = findViewById(R.id.btnChoose)
        btnUpload = findViewById(R.id.btnUpload)
        listQ = findViewById(R.id.listQ)
        imageView = findViewById(R.id.imgView)
        edittext = findViewById(R.id.edittextID)

        storage = FirebaseStorage.getInstance()
        storageReference = storage.reference

        BounceView.addAnimTo(btnSelect)
        BounceView.addAnimTo(btnUpload)
        BounceView.addAnimTo(listQ)

        btnSelect.setOnClickListener {
            SelectImage()
        }

        btnUpload.setOnClickListener {
            // Empty or whitespace-only text is rejected. The answer is saved trimmed.
            if (edittext.text.isNotBlank()) {

                // Hides the soft keyboard before the upload starts; the !! on currentFocus
                // requires a focused view at this point.
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(currentFocus!!.windowToken,
                        InputMethodManager.HIDE_NOT_ALWAYS)

                uploadImage()
            } else {
                Toast.makeText(this, "Cevap alanı boş olamaz!!", Toast.LENGTH_SHORT).show()
            }
        }

        listQ.setOnClickListener {
            bottomSheet()
        }

    }

    private fun bottomSheet() {
        val view = layoutInflater.inflate(R.layout.questions_bottom, null)
        val builder = BottomSheetDialog(this, R.style.BottomSheetDialog)
        builder.setContentView(view)
        if (builder.window != null) {
            builder.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        builder.setCanceledOnTouchOutside(true)
        builder.setCancelable(true)
        builder.show()

        val mySwitch = view.findViewById<SwitchCompat>(R.id.mySwitch)
        // The switch starts off, so the first list uses normal image scale; each later toggle
        // calls createAdapt with the new state, which builds a fresh adapter for the same sheet
        // view.
        mySwitch.isChecked = false
        mySwitch?.setOnCheckedChangeListener { compoundButton: CompoundButton, isChecked: Boolean ->

            createAdapt(view, isChecked)

        }

        // Builds the first list right after the sheet is shown, with isChecked false.
        createAdapt(view, mySwitch.isChecked)

    }


    /**
     * Adapter currently attached to the sheet's list, kept as a field so createAdapt can stop the
     * previous one and onDestroy can stop the last one.
     */
    var myAdapter: FirebaseRecyclerAdapter<QuestionModel, MyHolder>?=null

    private fun createAdapt(view: View, isChecked: Boolean) {
        // Views are looked up in the sheet passed in, so every call for one sheet reattaches to
        // the same RecyclerView and count label.
        val recylerView = view.findViewById<RecyclerView>(R.id.recyclerViewIDSS)
        val questionCount = view.findViewById<TextView>(R.id.questionCount)

        recylerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        val ref = FirebaseDatabase.getInstance().getReference("RenreTroGame")
            .child("ALLQuestions")

        val options: FirebaseRecyclerOptions<QuestionModel> = FirebaseRecyclerOptions.Builder<QuestionModel>()
            .setQuery(ref, QuestionModel::class.java)
            .build()

        // Each call replaces the adapter held in myAdapter. The switch value isChecked is fixed for this
        // adapter's whole life.
        myAdapter?.stopListening()
        myAdapter = object : FirebaseRecyclerAdapter<QuestionModel, MyHolder>(options) {
            override fun onDataChanged() {
                super.onDataChanged()
                // itemCount is the number of snapshots loaded from ALLQuestions; for example,
                // three saved questions show "Soru Sayısı: 3".
                questionCount.setText("Soru Sayısı: "+itemCount)
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
                val view: View =
                    LayoutInflater.from(parent.context).inflate(R.layout.question_item, parent, false)
                return MyHolder(view)
            }

            override fun onBindViewHolder(holder: MyHolder, position: Int, model: QuestionModel) {

                // The count is rewritten on every bind and in onDataChanged with the adapter's
                // current total, so it follows additions and removals.
                questionCount.setText("Soru Sayısı: "+myAdapter!!.itemCount)

                // With the switch on, each image is drawn at 12 times its size along both axes.
                if (isChecked) {
                    holder.image.scaleX = 12f
                    holder.image.scaleY = 12f
                }

                Glide.with(this@QuestionActivity).load(model.imageUrl).into(holder.image)
                holder.answer.text = model.answer

                BounceView.addAnimTo(holder.delete)

                holder.delete.setOnClickListener {
                    // The position is read at click time rather than bind time, because rows may
                    // have moved or been removed since binding; NO_POSITION means the holder is no
                    // longer tied to an item.
                    val pos = holder.adapterPosition
                    if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                    // Deletes the question's node in the database; the adapter's listener then
                    // drops the row and onDataChanged updates the count. Only success is reported
                    // to the user.
                    myAdapter!!.getRef(pos).removeValue().addOnSuccessListener {
                        Toast.makeText(
                            this@QuestionActivity,
                            "Soru başarıyla kaldırıldı",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }

        recylerView.adapter = myAdapter
        // startListening attaches the database listener; no rows appear until it runs.
        myAdapter!!.startListening()
    }

    override fun onDestroy() {
        if (myAdapter != null) {
            // Stops the listener of the last adapter created; earlier ones were already stopped in
            // createAdapt.
            myAdapter?.stopListening()
        }
        super.onDestroy()
    }

    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var image: RoundedImageView
        lateinit var answer: TextView
        lateinit var delete: TextView

        /**
         * Views are found once per holder here and reused on every bind.
         */
        init {
            image = itemView.findViewById(R.id.myImage1)
            answer = itemView.findViewById(R.id.ansID)
            delete = itemView.findViewById(R.id.delID)
        }

    }


    private fun SelectImage() {
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        val chooser = Intent.createChooser(intent, "Select Image from here...")
        // The chooser's result comes back to onActivityResult tagged with PICK_IMAGE_REQUEST.
        startActivityForResult(chooser, PICK_IMAGE_REQUEST)
    }

    private fun uploadImage() {
        if (filePath != null) {
            val progressDialog = ProgressDialog(this)
            progressDialog.setTitle("Uploading...")
            progressDialog.show()

            // The file is stored under WORD_GAME_DATA with the name built by queryName, so the
            // cursor lookup runs before any upload begins.
            val ref = storageReference.child("WORD_GAME_DATA").child(queryName(filePath!!).toString())

            // The progress dialog closes when both database writes succeed or when any step
            // fails.
            ref.putFile(filePath!!).addOnSuccessListener {

                // The download URL is requested only after the upload succeeds, because the object
                // must exist first.
                ref.downloadUrl.addOnSuccessListener {

                    Log.i("adfafewewr", "uploadImage: $it")
                    // push() creates a new child with a generated key, so each upload adds a
                    // question instead of overwriting one.
                    val key = gameRef.child("ALLQuestions").push()

                    // imageUrl is written first and answer only after that write succeeds.
                    key.child("imageUrl").setValue(it.toString()).addOnSuccessListener {
                        key.child("answer").setValue(edittext.text.toString().trim())
                            .addOnSuccessListener {

                                edittext.setText("")
                                imageView.setImageDrawable(null)
                                // With filePath cleared, a new image must be chosen before the
                                // next upload does anything.
                                filePath = null
                                progressDialog.dismiss()

                                Toast.makeText(this, "Soru Firebase eklendi!!", Toast.LENGTH_SHORT)
                                    .show()
                            }
                            .addOnFailureListener { e ->
                                progressDialog.dismiss()
                                Toast.makeText(this, "Failed " + e.message, Toast.LENGTH_SHORT).show()
                            }
                    }.addOnFailureListener { e ->
                        progressDialog.dismiss()
                        Toast.makeText(this, "Failed " + e.message, Toast.LENGTH_SHORT).show()
                    }

                }.addOnFailureListener { e ->
                    progressDialog.dismiss()
                    Toast.makeText(this, "Failed " + e.message, Toast.LENGTH_SHORT).show()
                }


            }
                .addOnFailureListener { e ->
                    progressDialog.dismiss()
                    Toast.makeText(this, "Failed " + e.message, Toast.LENGTH_SHORT).show()
                }
                .addOnProgressListener { taskSnapshot ->
                    val progress = 100.0 * taskSnapshot.bytesTransferred / taskSnapshot.totalByteCount
                    progressDialog.setMessage("Uploaded " + progress.toInt() + "%")
                }
        }
    }


    val AB = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"
    var rnd: SecureRandom = SecureRandom()

    fun randomString(len: Int): String {
        val sb = StringBuilder(len)
        // Each character is drawn from the 62-symbol alphabet AB via SecureRandom.nextInt(62), so
        // randomString(20) returns 20 such characters.
        for (i in 0 until len) sb.append(AB[rnd.nextInt(AB.length)])
        return sb.toString()
    }

    private fun getFileExtension(uri: Uri): String? {
        val mimeTypeMap = MimeTypeMap.getSingleton()
        // Maps the content's MIME type to an extension, for example image/png to png; the result
        // is null when the resolver reports no type or the type is unknown.
        return mimeTypeMap.getExtensionFromMimeType(contentResolver.getType(uri))
    }

    // Builds a unique storage name: display name without extension + random suffix + extension.
    private fun queryName(uri: Uri): String? {
        // Queries the content provider for the display name; the cursor is read at its first row
        // and closed before the name is used.
        val returnCursor = contentResolver.query(uri, null, null, null, null)!!
        val nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        returnCursor.moveToFirst()
        val name = returnCursor.getString(nameIndex)
        returnCursor.close()

        // Every occurrence of "." plus the MIME extension is removed from the name. For example,
        // "cat.png" of type image/png becomes "cat" + 20 random characters + ".png", while
        // "photo.jpeg" of type image/jpeg keeps ".jpeg" because the mapped extension is "jpg".
        return name!!.replace("." + getFileExtension(uri), "") + randomString(20) + "." + getFileExtension(
            uri
        )
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == Activity.RESULT_OK
            && data != null && data.data != null
        ) {
            // filePath is set before decoding, so if decoding fails the preview is blank while the
            // Uri still stays ready for upload.
            filePath = data.data
            try {
                var bitmap: Bitmap?
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val source =
                        ImageDecoder.createSource(applicationContext.contentResolver, filePath!!)
                    try {
                        bitmap = ImageDecoder.decodeBitmap(source)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        bitmap = null
                    }
                } else {
                    try {
                        bitmap = MediaStore.Images.Media.getBitmap(
                            applicationContext.contentResolver,
                            filePath
                        )
                    } catch (e: IOException) {
                        e.printStackTrace()
                        bitmap = null
                    }
                }
                // A null bitmap clears the preview.
                imageView.setImageBitmap(bitmap)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
}
