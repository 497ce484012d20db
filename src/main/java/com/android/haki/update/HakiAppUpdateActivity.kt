/*
 * Hosts the update screens. It inflates a full-screen layout that must contain a navigation
 * fragment container, then pads that root by the system-bar insets so content drawn edge to edge
 * stays clear of the bars. The notice posted by HakiAppUpdateWorker opens this activity.
 */
package com.android.haki.update

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import com.android.haki.view.FullscreenFrameLayout
import com.magicfluids.jaltarex.livewallpaper.R
import app.tasks.ActionThunk

class HakiAppUpdateActivity : AppCompatActivity() {
    val backDispatcher by lazy(ActionThunk(this, 2))

    companion object {
        const val DEFAULT: Int = 0
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // The layout is inflated without a parent, so no layout params apply until setContentView
        // attaches it.
        val inflate = layoutInflater.inflate(R.layout.activity_haki_app_update, null, false)
        val fullscreenFrameLayout = inflate as FullscreenFrameLayout
        val view = ViewBindings.findChildViewById<FragmentContainerView>(inflate, R.id.nav_host_fragment_container)
        // The container is only checked here, not kept. A layout without it fails at once with a
        // NullPointerException that names the missing id.
        if (view == null) {
            val name = inflate.resources.getResourceName(R.id.nav_host_fragment_container)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        setContentView(fullscreenFrameLayout)
        // Returning the insets unchanged lets child views still see them after the root has taken
        // them as padding.
        ViewCompat.setOnApplyWindowInsetsListener(fullscreenFrameLayout) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }
}
