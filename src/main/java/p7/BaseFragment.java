package p7;

import androidx.viewbinding.ViewBinding;

import app.quateren.HiltFragmentBase;

/** Hilt's base of AllThemesFragment, under the name it extends: the fragment base the screens share. */
public abstract class BaseFragment<B extends ViewBinding> extends HiltFragmentBase<B> {
}
