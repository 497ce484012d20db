package app.ui2;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import bi.d_2;
import bi.u_2;

import ci.e_2;

import java.util.Locale;

import r2.BindingHolder;
import reflect.kotlin.ScopeBuilder;

import we.l_2;

import wh.a0_2;
import wh.e1_2;
import wh.l0_2;
import wh.x_2;

/**
 * Base screen. It applies the saved language, inflates the binding, and ends its scope's e1_2
 * entry in onDestroy.
 */
public abstract class BaseActivity extends AppCompatActivity implements a0_2 {
    public BindingHolder binding;
    public final d_2 scope;

    public BaseActivity() {
        e_2 defaultDispatcher = l0_2.a;
        this.scope = ScopeBuilder.create(u_2.a);
    }

    @Override
    public final void attachBaseContext(Context context) {
        b8.f_2.j(context, "context");
        String language = d8.h_2.R();
        b8.f_2.j(language, "language");
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        // A null locale gives a left-to-right layout, so the direction does not follow the chosen
        // language.
        configuration.setLayoutDirection((Locale) null);
        Context createConfigurationContext = context.createConfigurationContext(configuration);
        b8.f_2.i(createConfigurationContext, "createConfigurationContext(...)");
        super.attachBaseContext(createConfigurationContext);
    }

    @Override
    public final l_2 c() {
        return this.scope.a;
    }

    /**
     * Fails when called before onCreate has assigned binding.
     */
    public final BindingHolder getBinding() {
        BindingHolder bindingHolder = this.binding;
        if (bindingHolder != null) {
            return bindingHolder;
        }
        b8.f_2.V("binding");
        throw null;
    }

    public abstract ff.b_2 getBindingInflater();

    public abstract void initViews();

    @Override
    public void onCreate(Bundle bundle) {
        getWindow().setStatusBarColor(0);
        getWindow().getDecorView().setSystemUiVisibility(5378);
        super.onCreate(bundle);
        ff.b_2 bindingInflater = getBindingInflater();
        LayoutInflater layoutInflater = getLayoutInflater();
        b8.f_2.i(layoutInflater, "getLayoutInflater(...)");
        BindingHolder bindingHolder = (BindingHolder) bindingInflater.invoke(layoutInflater);
        // Assigned before initViews, which may call getBinding.
        setContentView(bindingHolder.getRoot());
        this.binding = bindingHolder;
        initViews();
    }

    @Override
    public void onDestroy() {
        e1_2 job = (e1_2) this.scope.a.y(x_2.b);
        if (job != null) {
            job.e(null);
        }
        super.onDestroy();
    }
}
