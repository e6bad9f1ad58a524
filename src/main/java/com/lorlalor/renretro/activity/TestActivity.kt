/*
 * A screen that shows a user's nickname and online flag, and that starts a user fetch when a
 * button is pressed. Pressing button2 calls globalsX.fetchUser. Users emitted on
 * globalsX.userPublish are written into the CallViewModel's user LiveData, and its observer
 * redraws textView2. The Rx subscription is kept in userDisposable from onSubscribe and is
 * disposed in onDestroy.
 */
package com.lorlalor.renretro.activity

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.lorlalor.renretro.R
import com.lorlalor.renretro.base.BaseActivity
import com.lorlalor.renretro.room.entity.User
import com.lorlalor.renretro.ui.viewmodels.CallViewModel
import com.lorlalor.renretro.utils.Log
import io.reactivex.disposables.Disposable

class TestActivity: BaseActivity() {

    var callViewModel: CallViewModel? = null;
    private var userDisposable: Disposable? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test)
        // ViewModelProviders.of(this) scopes the view model to this activity, so the same instance
        // survives configuration changes.
        callViewModel = ViewModelProviders.of(this).get(CallViewModel::class.java)
        // With this activity as the lifecycle owner, updates are delivered only while it is at
        // least started, and the observer is removed when it is destroyed.
        callViewModel?.user?.observe(this,object: Observer<User>{
            override fun onChanged(t: User?) {
                Log.print(t.toString())
                val textView2 = findViewById(R.id.textView2) as TextView;
                // The nickname and isOnline are joined by a space, so a nickname "guest" with
                // isOnline true shows "guest true".
                textView2.setText(t!!.nickname  + " " + t.isOnline)
                

            }
            
        });
        // Users emitted by globalsX.userPublish are copied into callViewModel.user, which drives
        // the observer above. Errors and completion are ignored; the Disposable is released in onDestroy.
        globalsX.userPublish.subscribe(object: io.reactivex.Observer<User> {
            override fun onComplete() {
                
            }

            override fun onSubscribe(d: Disposable) {
                userDisposable = d
            }

            override fun onNext(t: User) {
                // Setting value on LiveData must happen on the main thread, so this assignment
                // depends on userPublish emitting there, because no scheduler is applied to the
                // subscription.
                callViewModel?.user?.value = t;

            }

            override fun onError(e: Throwable) {
                return;
            }
            
        });
       
        val button2 = findViewById(R.id.button2) as Button;
        button2.setOnClickListener(object: View.OnClickListener{
            override fun onClick(p0: View?) {
                globalsX.fetchUser();
            }
            
        })
    }

    override fun onDestroy() {
        // Disposing before super.onDestroy stops later emissions from writing into the view model
        // after the screen is gone.
        userDisposable?.dispose()
        userDisposable = null
        super.onDestroy()
    }
   

    

    /**
     * Each call returns a new, empty LinearLayout, not a view from activity_test.
     */
    override fun getFragmentRootView(): ViewGroup {
       return LinearLayout(this)
    }
 
}
