/*
 * Shows a web page as a navigation destination. It inflates fragment_webview and reads url and
 * title from the navigation arguments. It then shows the title in the header, loads the url into
 * the WebView, and pops the back stack when the close icon is tapped.
 */
package com.elratec.renretro.fragment.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.elratec.renretro.R
import com.elratec.renretro.base.BaseFragment
import com.elratec.renretro.ui.BIDTextView

class WebViewFragment : BaseFragment()
{
    lateinit var rootView: View
    private var url = ""
    private var title = ""

    override fun onCreateView
    (
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
    {
        rootView = inflater.inflate(R.layout.fragment_webview, container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val close = rootView.findViewById<ImageView>(R.id.close)
        val title = rootView.findViewById<BIDTextView>(R.id.title)
        close.setOnClickListener {
            findNavController().popBackStack()
        }
        val args: WebViewFragmentArgs by navArgs()
        url = args.url
        // this.title is the field, while the bare title here is the header view, which shadows it.
        this.title = args.title
        title.text = this.title
        val webView = rootView.findViewById<WebView>(R.id.webview)
        webView.loadUrl(url)
    }
}
