/*
 * Gives each activity a binding built from the subclass's inflater, a main-dispatcher coroutine
 * scope that the activity exposes as its own CoroutineScope, and the language saved in AppPrefs.
 * attachBaseContext runs before onCreate, so resources loaded afterwards already follow that
 * language. onCreate then sets up the edge-to-edge window, sets the binding as content and calls
 * initViews.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import androidx.viewbinding.ViewBinding;

import java.util.Locale;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import prefs.AppPrefs;

/**
 * Base screen. It applies the saved language, inflates the binding, and ends its scope's Job
 * in onDestroy.
 */
public abstract class BaseActivity<B extends ViewBinding> extends AppCompatActivity implements CoroutineScope {
    public B binding;
    public final CoroutineScope scope;

    public BaseActivity() {
        // Built with only Dispatchers.Main; the CoroutineScope factory adds a Job, which onDestroy
        // looks up and cancels.
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
    }

    @Override
    public final void attachBaseContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The saved code is applied both to the JVM default locale and to this context's
        // configuration, so default-locale formatting and lowercasing elsewhere follow it too.
        String language = AppPrefs.INSTANCE.getLanguageCode();
        Intrinsics.checkNotNullParameter(language, "language");
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        // A null locale sets left-to-right, which overrides the direction setLocale derived, so
        // layouts stay left-to-right even for a right-to-left language.
        configuration.setLayoutDirection((Locale) null);
        Context localizedContext = context.createConfigurationContext(configuration);
        Intrinsics.checkNotNullExpressionValue(localizedContext, "createConfigurationContext(...)");
        super.attachBaseContext(localizedContext);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.scope.getCoroutineContext();
    }

    /**
     * Throws UninitializedPropertyAccessException until onCreate has stored the binding, for
     * example when called before super.onCreate has returned.
     */
    public final B getBinding() {
        B binding = this.binding;
        if (binding != null) {
            return binding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public abstract Function1<LayoutInflater, B> getBindingInflater();

    public abstract void initViews();

    @Override
    public void onCreate(Bundle bundle) {
        // The window flags are set before content is inflated. Layout-fullscreen and layout-stable
        // let content draw under the transparent status bar, while immersive-sticky with
        // hide-navigation keeps the navigation bar hidden until the user swipes.
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        super.onCreate(bundle);
        Function1<LayoutInflater, B> bindingInflater = getBindingInflater();
        LayoutInflater layoutInflater = getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
        B binding = bindingInflater.invoke(layoutInflater);
        setContentView(binding.getRoot());
        // The binding is stored only after setContentView, and initViews runs last, so subclasses
        // can call getBinding inside it.
        this.binding = binding;
        initViews();
    }

    @Override
    public void onDestroy() {
        // Cancelling the Job stops coroutines launched in this scope, and anything launched in it
        // afterwards is cancelled at once.
        Job job = this.scope.getCoroutineContext().get(Job.Key);
        if (job != null) {
            job.cancel(null);
        }
        super.onDestroy();
    }
}
