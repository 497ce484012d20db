package app.fullscreen;

import androidx.viewbinding.ViewBinding;

import app.quateren.HiltFragmentBase;

/** Hilt's base of FullscreenFragment, under the name it extends: the fragment base the screens share. */
public abstract class BaseFullscreenFragment<B extends ViewBinding> extends HiltFragmentBase<B> {
}
