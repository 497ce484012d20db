/*
 * A Fragment base that owns a view binding for exactly the lifetime of the view: it is created in
 * onCreateView, handed to initViews in onViewCreated and dropped in onDestroyView.
 */
package app.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Base of every screen fragment: inflates the binding its subclass hands over in
 * getBindingInflater, keeps it while the view lives and gives it to initViews.
 */
abstract class BaseBindingFragment<B : ViewBinding> : Fragment() {
    private var _binding: B? = null

    /** Fails when read outside the view's lifetime. */
    val binding: B get() = _binding!!

    abstract fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> B

    open fun initViews(binding: B) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated unattached; the fragment manager attaches the returned root.
        _binding = getBindingInflater().invoke(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(binding)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared because a fragment can outlive its view, for example on the back stack; binding
        // then throws until the next onCreateView.
        _binding = null
    }
}
