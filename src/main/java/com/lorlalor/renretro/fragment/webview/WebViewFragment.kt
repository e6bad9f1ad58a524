/*
 * Shows a web page under a toolbar. The layout is inflated in onCreateView. Then onViewCreated
 * reads url and title from the navigation arguments, puts the title in the toolbar and loads the
 * url into the WebView. The toolbar's back icon pops the navigation back stack.
 */
package com.lorlalor.renretro.fragment.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.navigation.navArgs

import com.lorlalor.renretro.R
import com.lorlalor.renretro.base.BaseFragment

class WebViewFragment : BaseFragment() {
    override fun getIndex(): Int = 12412
    /**
     * Set only in onCreateView, so reading it before the view is inflated throws.
     */
    lateinit var rootView: View

    override fun isTabFragment(): Boolean {
        return false
    }

    /**
     * Stays empty until onViewCreated copies the navigation arguments in.
     */
    private var url: String = ""
    private var title: String = ""


    override fun getRootView(): ViewGroup {
        return LinearLayout(baseContext)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_webview, container, false)
        return rootView
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.new_back_white)
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            findNavController().popBackStack()
        }
        // The navArgs delegate is lazy, so the arguments are parsed here on first access, not when
        // the fragment is created.
        val safeArgs: WebViewFragmentArgs by navArgs()
        url = safeArgs.url
        title = safeArgs.title

        val toolbarTitle = requireView().findViewById<TextView>(R.id.toolbar_title)
        toolbarTitle.text = title

        val webView = requireView().findViewById<WebView>(R.id.webview)
        webView.loadUrl(url)
    }


}
