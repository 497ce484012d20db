package created;

import androidx.viewbinding.ViewBinding;

import app.quateren.HiltFragmentBase;

/** Hilt's base of CreatedFragment, under the name it extends: the fragment base the screens share. */
public abstract class CreatedBaseFragment<B extends ViewBinding> extends HiltFragmentBase<B> {
}
