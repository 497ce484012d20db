package app.success;

import androidx.viewbinding.ViewBinding;

import app.quateren.HiltFragmentBase;

/** Hilt's base of SuccessFragment, under the name it extends: the fragment base the screens share. */
public abstract class BaseSuccessFragment<B extends ViewBinding> extends HiltFragmentBase<B> {
}
