/*
 * Packs many unrelated behaviours into one class. The constructor picks a kind and an object, and
 * each method casts that object to the type it needs, so calling a method on an instance of the
 * wrong kind fails with a ClassCastException. The groups are a protobuf field writer over a u_2
 * stream, a byte reader over an InputStream, a per-key app-event state map guarded by this
 * instance's lock, a queue that items are reset and returned to, inset and navigation handlers for
 * views, ad callback forwarding, a barcode encoder wrapper and a row binder. Among the methods,
 * only the ad callbacks and a() branch on the kind itself.
 */
package com.bumptech.glide;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.facebook.appevents.s_2;
import com.facebook.appevents.t_2;
import com.google.android.gms.ads.mediation.MediationAdCallback;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.firebase.inappmessaging.internal.InstallationIdResult;
import com.google.firebase.installations.InstallationTokenResult;
import com.google.protobuf.d2_2;
import com.google.protobuf.r1_2;
import com.google.protobuf.u_2;
import com.google.protobuf.x0_2;
import com.magicfluids.jaltarex.livewallpaper.R;

import d5.v_2;
import d5.y_2;

import h5.d0_2;
import h5.z_2;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;
import java.util.Set;
import java.util.WeakHashMap;

import kc.i3_2;
import kc.m0_2;

import n.j3_2;

import n1.k0_2;
import n1.n0_2;
import n1.r0_2;
import n1.s0_2;

import p0.t0_2;
import p0.v1_2;
import p0.w_2;

import r9.p_2;
import r9.q_2;

public final class c_2 implements v5.a_2, z_2, h5.a_2, h5.d_2, k5.k_2, MediaViewListener, PAGAppOpenAdInteractionListener,
        PAGNativeAdInteractionListener, w_2, p_2, m.m_2, fa.c_2, ta.d_2,
        i3_2, ae.c_2 {
    // Selects which of the merged behaviours this instance performs.
    public int a;
    // The object the selected behaviour works on.
    public Object b;

    /**
     * Kind 22 ignores its argument and leaves b null, so methods that dereference b throw
     * NullPointerException on this instance.
     */
    public c_2(ab.a_2 tokens) {
        this.a = 22;
    }

    public c_2(Activity activity) {
        this.a = 23;
        this.b = activity;
    }

    public c_2(g7.b_2 grid) {
        this(grid, 12);
    }

    /**
     * The argument is dropped; kind 10 takes the empty branch of the int constructor, so b stays
     * null.
     */
    public c_2(Object owner) {
        this(10);
    }

    public c_2(Object delegate, int kind) {
        this.a = kind;
        this.b = delegate;
    }

    /**
     * Kind 6 gives the new f5.e_2 a reference back to this instance and keeps that object in b.
     */
    public c_2() {
        this.a = 6;
        this.b = new f5.e_2(this);
    }

    /**
     * Besides storing the stream, this points the stream's c back at this writer; G relies on that
     * link when it hands output.c to a schema, so nested messages are written through this same
     * writer.
     */
    public c_2(u_2 output) {
        this.a = 25;
        Charset charset = x0_2.a;
        if (output == null) {
            throw new NullPointerException("output");
        }
        this.b = output;
        output.c = this;
    }

    /**
     * Kind 11 keeps the dao that p uses to turn an entity's type into the string it binds at
     * position 6.
     */
    public c_2(y6.e_2 dao) {
        this.a = 11;
        this.b = dao;
    }

    /**
     * Only kinds 9, 26, 28 and the default branch create a fresh object for b; kinds 10 and 16
     * leave it null. For example, kind 9 gets the HashMap used by s, o, r, t and u, and kind 0
     * falls to the default and gets the empty ArrayDeque that w offers items to.
     */
    public c_2(int kind) {
        this.a = kind;
        switch (kind) {
            case 9:
                this.b = new HashMap<>();
                break;
            case 10:
            case 16:
                break;
            case 26:
                this.b = new ya.g_2(0);
                break;
            case 28:
                this.b = new ld.a_2();
                break;
            default: {
                char[] chars = u5.n_2.a;
                this.b = new ArrayDeque<>(0);
                break;
            }
        }
    }

    /**
     * Kind 27 keeps the object whose g field d reads to choose its number.
     */
    public c_2(lc.i_2 implementation) {
        this(implementation, 27);
    }

    /**
     * Kind 21 does not store the behaviour; it only sets three of its fields once. The clamps keep
     * each value within 0 to 1, so f becomes 0.1 and g becomes 0.6 as given, and getClass throws
     * NullPointerException early on a null behaviour.
     */
    public c_2(SwipeDismissBehavior behavior) {
        this.a = 21;
        behavior.getClass();
        behavior.f = Math.min(Math.max(0.0F, 0.1F), 1.0F);
        behavior.g = Math.min(Math.max(0.0F, 0.6F), 1.0F);
        behavior.d = 0;
    }

    /**
     * Accepts only strings that start with data:image and whose part before the first comma ends
     * in ;base64, then decodes everything after that comma. For data:image/png;base64,AAAA the
     * head data:image/png;base64 passes and AAAA is decoded; a malformed payload makes
     * Base64.decode throw IllegalArgumentException, like the checks above.
     */
    public static ByteArrayInputStream q(String str) {
        if (!str.startsWith("data:image")) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }
        // 44 is the character code of the comma that separates the header from the payload.
        int commaIndex = str.indexOf(44);
        if (commaIndex == -1) {
            throw new IllegalArgumentException("Missing comma in data URL.");
        }
        if (!str.substring(0, commaIndex).endsWith(";base64")) {
            throw new IllegalArgumentException("Not a base64 image data URL.");
        }
        return new ByteArrayInputStream(Base64.decode(str.substring(commaIndex + 1), 0));
    }

    public final void A(int fieldNumber, com.google.protobuf.m_2 value) throws IOException {
        ((u_2) this.b).v0(fieldNumber, value);
    }

    /**
     * Writes the double's raw 64-bit pattern through the same z0 call that E and L use, so NaN bit
     * patterns are kept as they are. The getClass call only acts as a null check on the stream.
     */
    public final void B(int fieldNumber, double value) throws IOException {
        ((u_2) this.b).getClass();
        ((u_2) this.b).z0(fieldNumber, Double.doubleToRawLongBits(value));
    }

    public final void C(int fieldNumber, int value)
            throws IOException {
        ((u_2) this.b).B0(fieldNumber, value);
    }

    public final void D(int fieldNumber, int value)
            throws IOException {
        ((u_2) this.b).x0(fieldNumber, value);
    }

    public final void E(int fieldNumber, long value)
            throws IOException {
        ((u_2) this.b).z0(fieldNumber, value);
    }

    /**
     * Works like B, but for floats: the raw 32-bit pattern goes through x0, the call D and K use
     * for ints.
     */
    public final void F(int fieldNumber, float value)
            throws IOException {
        ((u_2) this.b).getClass();
        ((u_2) this.b).x0(fieldNumber, Float.floatToRawIntBits(value));
    }

    /**
     * H0 is called with 3 before the nested message and 4 after it, the start-group and end-group
     * wire types of the protobuf format, both for the same index. The message body between them is
     * written by the schema through the stream's c link.
     */
    public final void G(int index, d2_2 schema, Object obj) throws IOException {
        u_2 codedOutputStream = (u_2) this.b;
        r1_2 message = (r1_2) obj;

        codedOutputStream.H0(index, 3);
        schema.h(message, codedOutputStream.c);
        codedOutputStream.H0(index, 4);
    }

    public final void H(int fieldNumber, int value) throws IOException {
        ((u_2) this.b).B0(fieldNumber, value);
    }

    public final void I(int fieldNumber, long value)
            throws IOException {
        ((u_2) this.b).K0(fieldNumber, value);
    }

    /**
     * Hands the message and schema to the stream's D0 in one call, instead of bracketing the
     * message with group tags as G does.
     */
    public final void J(int fieldNumber, d2_2 schema, Object value) throws IOException {
        ((u_2) this.b).D0(fieldNumber, (r1_2) value, schema);
    }

    public final void K(int fieldNumber, int value)
            throws IOException {
        ((u_2) this.b).x0(fieldNumber, value);
    }

    public final void L(int fieldNumber, long value)
            throws IOException {
        ((u_2) this.b).z0(fieldNumber, value);
    }

    // Zigzag-encodes the value before writing it.
    public final void M(int fieldNumber, int value)
            throws IOException {
        ((u_2) this.b).I0(fieldNumber, value >> 31 ^ value << 1);
    }

    // Zigzag-encodes the value before writing it.
    public final void N(int fieldNumber, long value)
            throws IOException {
        ((u_2) this.b).K0(fieldNumber, value >> 63 ^ value << 1);
    }

    /**
     * Writes the value as given, unlike M, which zigzag-maps it first. M would turn -1 into 1 and
     * 1 into 2, whereas here -1 goes out unchanged.
     */
    public final void O(int fieldNumber, int value)
            throws IOException {
        ((u_2) this.b).I0(fieldNumber, value);
    }

    public final void P(int fieldNumber, long value)
            throws IOException {
        ((u_2) this.b).K0(fieldNumber, value);
    }

    /**
     * Requires an l.a_2 in b and throws IllegalStateException naming that class when it is null.
     * The component's a points at the component itself and b holds a factory over the builder.
     */
    public final j3_2 Q() {
        l.a_2 notificationModelBuilder = (l.a_2) this.b;
        if (notificationModelBuilder == null) {
            throw new IllegalStateException(String.valueOf(l.a_2.class.getCanonicalName()).concat(" must be set"));
        }
        j3_2 generatedComponent = new j3_2();
        generatedComponent.a = generatedComponent;
        ea.f_2 dependenciesFactory = new ea.f_2(notificationModelBuilder);
        generatedComponent.b = dependenciesFactory;
        // Each provider is wrapped by fa.b_2.a, and later providers take earlier fields as inputs:
        // d uses b and c, f uses d, e and b, and g uses f. The assignment order c, d, e, f, g must
        // therefore be kept.
        fa.c_2 firstProvider = (fa.c_2) (generatedComponent.c = fa.b_2.a(new ea.d_2(dependenciesFactory, 1)));
        generatedComponent.d = fa.b_2.a(
                new h3.e_2(19, (fa.c_2) generatedComponent.b, firstProvider)
        );
        fa.c_2 secondProvider = (fa.c_2) (generatedComponent.e = fa.b_2.a(new ea.d_2((fa.c_2) generatedComponent.b, 0)));
        fa.c_2 combinedProvider = (fa.c_2) (generatedComponent.f = fa.b_2.a(
                new i.f_2((fa.c_2) generatedComponent.d, secondProvider, (fa.c_2) generatedComponent.b, 24)
        ));
        // The last provider is a kind-24 c_2 around the combined provider; its zza unwraps that
        // provider and rejects a null value.
        generatedComponent.g = fa.b_2.a(new c_2(combinedProvider, 24));

        return generatedComponent;
    }

    @Override
    public final Class a() {
        // Kind 4 reports ByteBuffer and every other kind reports InputStream.
        return this.a == 4 ? ByteBuffer.class : InputStream.class;
    }

    @Override
    public final Object apply(Object obj) {
        // b is only null-checked by getClass. The result is built from the two array slots, id
        // string first and token result second, and any other array length throws.
        Object[] values = (Object[]) obj;
        switch (values.length) {
            case 2:
                ((ba.w_2) this.b).getClass();
                return InstallationIdResult.create((String) values[0], (InstallationTokenResult) values[1]);
            default:
                throw new IllegalArgumentException("Array of size 2 expected but got " + values.length);
        }
    }

    @Override
    public final int b() throws IOException {
        // Java evaluates the left e() first, so the first byte read becomes the high byte: bytes
        // 0x12 then 0x34 give 0x1234, or 4660. Either read throws k5.j_2 at end of stream.
        return (e() << 8) | e();
    }

    @Override
    public final va.b_2 c(
            String contents,
            int format,
            int width,
            int height,
            Map hints) {
        // Only format 15 is accepted. The text gets a leading 0 and goes to the ya.g_2 in b as
        // format 8, so 12 digits become 13; for example, 036000291452 becomes 0036000291452.
        if (format != 15) {
            throw new IllegalArgumentException("Can only encode UPC-A, but got ".concat(i.e_2.C(format)));
        }
        return ((ya.g_2) this.b).c("0".concat(String.valueOf(contents)), 8, width, height, hints);
    }

    @Override
    public final int d() {
        // Case 0 of the converted value gives 443 and case 1 gives 80; any other value throws
        // AssertionError with text built from the raw value.
        int dataSource = ((lc.i_2) this.b).g;
        int dataSourceInt = v.h_2.b(dataSource);
        switch (dataSourceInt) {
            case 0:
                return 443;
            case 1:
                return 80;
            default:
                throw new AssertionError(i.e_2.z(dataSource).concat(" not handled"));
        }
    }

    @Override
    public final short e() throws IOException {
        // read returns 0 to 255, or -1 at end of stream; -1 becomes k5.j_2, so a returned short is
        // never negative.
        int ch = ((InputStream) this.b).read();
        if (ch == -1) {
            throw new k5.j_2();
        }
        return (short) ch;
    }

    @Override
    public final Object f() {
        // Casts all seven fields of the component in b and passes them, in field order a to g, to
        // the v_2 constructor. Because a to d are all g5.e_2, reordering those arguments would
        // still compile but would swap them silently.
        j3_2 generatedComponent = (j3_2) this.b;
        return new v_2(
                (g5.e_2) generatedComponent.a,
                (g5.e_2) generatedComponent.b,
                (g5.e_2) generatedComponent.c,
                (g5.e_2) generatedComponent.d,
                (d5.w_2) generatedComponent.e,
                (y_2) generatedComponent.f,
                (o0.c_2) generatedComponent.g
        );
    }

    @Override
    public final void g(m.o_2 menuBuilder) {
    }

    @Override
    public final com.bumptech.glide.load.data.k_2 h(AssetManager assetManager, String path) {
        return new com.bumptech.glide.load.data.k_2(assetManager, path, 0);
    }

    @Override
    public final void onAdDismissed() {
        // Only kind 14 forwards the close; every other kind ignores it, and a missing callback is
        // skipped rather than treated as an error.
        switch (this.a) {
            case 14:
                MediationAdCallback callback = ((l8.c_2) this.b).e;
                if (callback != null) {
                    callback.onAdClosed();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onPlay(MediaView mediaView) {
    }

    @Override
    public final void onExitFullscreen(MediaView mediaView) {
    }

    @Override
    public final void onVolumeChange(
            MediaView mediaView,
            float volume) {
    }

    @Override
    public final void onFullscreenBackground(MediaView mediaView) {
    }

    @Override
    public final void onFullscreenForeground(MediaView mediaView) {
    }

    @Override
    public final void onPause(MediaView mediaView) {
    }

    @Override
    public final Object zza() {
        // Unwraps the provider in b and rejects a null result, because the value stands for a
        // non-nullable provided object.
        ea.e_2 instance = (ea.e_2) ((fa.c_2) this.b).zza();
        if (instance == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return instance;
    }

    @Override
    public final v1_2 i(View v, v1_2 insets) {
        AppBarLayout appBarLayout = (AppBarLayout) this.b;

        appBarLayout.getClass();

        WeakHashMap weakHashMap = t0_2.a;

        // Insets are kept only when the layout fits system windows; otherwise null is what gets
        // compared and stored.
        v1_2 localWindowInsets = appBarLayout.getFitsSystemWindows() ? insets : null;

        // Work is done only when the stored insets change, so repeated equal insets cause no
        // relayout. Drawing is turned on only when u is set and the top inset is positive, and the
        // insets are returned whole rather than consumed.
        if (!Objects.equals(appBarLayout.g, localWindowInsets)) {
            appBarLayout.g = localWindowInsets;

            boolean bl = (appBarLayout.u != null) &&
                    (appBarLayout.getTopInset() > 0);

            appBarLayout.setWillNotDraw(!bl);
            appBarLayout.requestLayout();
        }
        return insets;
    }

    @Override
    public final h5.y_2 j(d0_2 multiFactory) {
        return new h5.c_2((AssetManager) this.b, this);
    }

    @Override
    public final v1_2 k(View view, v1_2 windowInsetsCompat, q_2 relativePadding) {
        // The insets are added to the starting padding held in relativePadding, and the totals are
        // written back into that object before being applied. Bottom always gets a(). In
        // left-to-right layout, start gets b() and end gets c(); direction 1 (RTL) swaps them, so
        // with b() 10 and c() 20 in RTL, start grows by 20 and end by 10.
        int bottomPadding = relativePadding.d;

        relativePadding.d = windowInsetsCompat.a() + bottomPadding;

        WeakHashMap weakHashMap = t0_2.a;

        boolean isRtlLayout = view.getLayoutDirection()
                == 1;

        int systemWindowInsetLeft = windowInsetsCompat.b();
        int systemWindowInsetRight = windowInsetsCompat.c();

        relativePadding.a += isRtlLayout ? systemWindowInsetRight : systemWindowInsetLeft;

        relativePadding.c += isRtlLayout ? systemWindowInsetLeft : systemWindowInsetRight;

        int paddingStart = relativePadding.a;
        int paddingTop = relativePadding.b;
        int paddingEnd = relativePadding.c;
        int paddingBottom = relativePadding.d;

        view.setPaddingRelative(paddingStart, paddingTop, paddingEnd, paddingBottom);

        return windowInsetsCompat;
    }

    @Override
    public final Object l(byte[] byteArray) {
        // ByteBuffer.wrap does not copy, so later changes to the array show through the buffer.
        return ByteBuffer.wrap(byteArray);
    }

    @Override
    public final int m(
            int expected,
            byte[] bytes) throws IOException {
        // Loops because one read may return fewer bytes than asked for, filling bytes from offset
        // 0 until expected bytes arrive or the stream ends. With expected 10 and 6 bytes left it
        // returns 6. k5.j_2 is thrown only when the stream ends before any byte is read, and
        // expected 0 returns 0 without reading.
        int total = 0;
        int last = 0;

        while (total < expected) {
            last = ((InputStream) this.b).read(bytes, total, expected - total);

            if (last == -1) {
                break;
            }
            total += last;
        }
        if (total == 0 && last == -1) {
            throw new k5.j_2();
        }
        return total;
    }

    // Returns false when navigation reached the item's destination, true otherwise.
    @Override
    public final boolean n(m.o_2 menu, MenuItem menuItem) {
        // With no listener set, result stays false and nothing navigates. A navigation that throws
        // IllegalArgumentException is logged and still yields true.
        boolean result = false;

        t9.k_2 bottomNavigationMenuView = (t9.k_2) this.b;
        int i = t9.k_2.f;

        bottomNavigationMenuView.getClass();

        t9.i_2 listener = ((t9.k_2) this.b).e;
        if (listener != null) {
            n1.z_2 navController = (n1.z_2) ((e0.c_2) listener).b;
            Intrinsics.checkNotNullParameter(navController, "$navController");
            Intrinsics.checkNotNullParameter(menuItem, "item");
            r0_2 optionsBuilder = new r0_2();
            optionsBuilder.a = true;
            optionsBuilder.b = true;
            k0_2 currentDestination = navController.h();
            Intrinsics.checkNotNull(currentDestination);
            n0_2 parentGraph = currentDestination.b;
            Intrinsics.checkNotNull(parentGraph);
            // A target of type n1.b_2 gets view animation resources; any other destination gets
            // animator resources with the same names.
            if (parentGraph.p(menuItem.getItemId(), parentGraph, null, false) instanceof n1.b_2) {
                optionsBuilder.g = R.anim.nav_default_enter_anim;
                optionsBuilder.h = R.anim.nav_default_exit_anim;
                optionsBuilder.i = R.anim.nav_default_pop_enter_anim;
                optionsBuilder.j = R.anim.nav_default_pop_exit_anim;
            } else {
                optionsBuilder.g = R.animator.nav_default_enter_anim;
                optionsBuilder.h = R.animator.nav_default_exit_anim;
                optionsBuilder.i = R.animator.nav_default_pop_enter_anim;
                optionsBuilder.j = R.animator.nav_default_pop_exit_anim;
            }
            // Only items whose order has neither bit of 0x30000 set get the extra c to f settings.
            // For example, order 0 gets them and order 0x10000 does not; c is taken from the h of
            // the last element of the sequence built from navController.j().
            if ((menuItem.getOrder() & 0x30000) == 0) {
                int graphField = n0_2.p;
                optionsBuilder.c = ((k0_2) sh.k_2.m0(sh.m_2.g0(navController.j(), n1.c_2.q))).h;
                optionsBuilder.d = null;
                optionsBuilder.e = false;
                optionsBuilder.f = true;
            }
            s0_2 navOptions = optionsBuilder.a();
            try {
                navController.n(menuItem.getItemId(), null, navOptions);
                k0_2 newDestination = navController.h();
                // Returns false only when the destination after navigating is non-null and
                // y0.a_2.L accepts it for the item's id; otherwise control falls through to true.
                if (newDestination != null && y0.a_2.L(menuItem.getItemId(), newDestination)) {
                    return result;
                }
            } catch (IllegalArgumentException e) {
                int destinationField = k0_2.k;
                int itemId = menuItem.getItemId();
                Log.i("NavigationUI",
                        com.bytedance.sdk.component.adexpress.dynamic.dynamicview.a_2.o("Ignoring onNavDestinationSelected for MenuItem ",
                        androidx.lifecycle.z_2.e(navController.a, itemId), " as it cannot be found from the current destination ")
                        .append(navController.h()).toString(), e);
            }
            result = true;
        }
        return result;
    }

    @Override
    public final void onAdClicked() {
        // Kind 14 reads the callback from an l8.c_2 and every other kind reads field g of an
        // l8.k_2, so b must hold the type that matches the kind.
        switch (this.a) {
            case 14:
                MediationAdCallback callback = ((l8.c_2) this.b).e;
                if (callback != null) {
                    callback.reportAdClicked();
                }
                break;
            default:
                MediationAdCallback mediationCallback = ((l8.k_2) this.b).g;
                if (mediationCallback != null) {
                    mediationCallback.reportAdClicked();
                }
                break;
        }
    }

    @Override
    public final void onAdShowed() {
        // Kind 14 reports the ad as opened before reporting the impression; other kinds report
        // only the impression. Both skip reporting when no callback is set.
        switch (this.a) {
            case 14:
                MediationAdCallback localRewardedAdCallback = ((l8.c_2) this.b).e;
                if (localRewardedAdCallback != null) {
                    localRewardedAdCallback.onAdOpened();
                    ((l8.c_2) this.b).e.reportAdImpression();
                }
                break;
            default:
                MediationAdCallback localMediationAdCallback = ((l8.k_2) this.b).g;
                if (localMediationAdCallback != null) {
                    localMediationAdCallback.reportAdImpression();
                }
                break;
        }
    }

    @Override
    public final void onComplete(MediaView mediaView) {
        // The video-complete event is sent only when d is set; the other MediaView events are
        // dropped by empty methods.
        if (((j8.e_2) this.b).d != null) {
            ((j8.e_2) this.b).d.onVideoComplete();
        }
    }

    @Override
    public final void onEnterFullscreen(MediaView mediaView) {
    }

    /**
     * Marks the grid through i, and clears j only if this grid holds it, so releasing a grid that
     * does not hold j leaves the current holder in place. notifyAll wakes any thread waiting on
     * this instance's monitor.
     */
    public final synchronized void x(g7.b_2 grid) {
        grid.i = true;
        if (((g7.b_2) this.b).j == grid) {
            ((g7.b_2) this.b).j = null;
        }
        notifyAll();
    }

    /**
     * Hands out exclusive use of field j on the g7.b_2 in b. A grid may take it when j is null or
     * already that grid; otherwise false comes back at once without waiting. With j holding A,
     * y(B) returns false until x(A) clears it.
     */
    public final synchronized boolean y(g7.b_2 grid) {
        if (((g7.b_2) this.b).j != grid && ((g7.b_2) this.b).j != null) {
            return false;
        }
        ((g7.b_2) this.b).j = grid;
        notifyAll();
        return true;
    }

    public final void v(m0_2 definition) {
        Intrinsics.checkNotNullParameter(definition, "definition");
        // The definition is null-checked before ld.a_2 converts it, and the converted value is
        // passed on to a_2.t.
        com.bytedance.sdk.component.adexpress.dynamic.dynamicview.a_2.t(((ld.a_2) this.b).a(definition));
    }

    /**
     * Counts events across all states, locking each state while reading its c. A state that
     * q6.a_2.b flags, or whose size call throws, counts as 0, and the throwable goes to q6.a_2.a
     * instead of escaping.
     */
    public final synchronized int s() {
        int total = 0;
        for (t_2 state : (Collection<t_2>) ((HashMap) this.b).values()) {
            int size = 0;
            synchronized (state) {
                if (!q6.a_2.b(state)) {
                    try {
                        size = state.c.size();
                    } catch (Throwable t) {
                        q6.a_2.a(state, t);
                        size = 0;
                    }
                }
            }
            total += size;
        }
        return total;
    }

    @Override
    public final long skip(long n) throws IOException {
        if (n < 0L) {
            return 0L;
        }
        long keep = n;
        while (keep > 0L) {
            long skipped = ((InputStream) this.b).skip(keep);

            if (skipped <= 0L) {
                if (((InputStream) this.b).read() != -1) {
                    skipped = 1L;
                } else {
                    break;
                }
            }
            keep -= skipped;
        }
        return n - keep;
    }

    public final synchronized void o(s_2 accessor) {
        Set entries = null;

        // The entry set is read only when q6.a_2.b does not flag the accessor; a throwable from
        // reading it goes to q6.a_2.a.
        if (!q6.a_2.b(accessor)) {
            try {
                Set eventEntries = accessor.a.entrySet();

                Intrinsics.checkNotNullExpressionValue(eventEntries, "events.entries");
                entries = eventEntries;
            } catch (Throwable t) {
                q6.a_2.a(accessor, t);
            }
        }
        // Events under a key for which t returns null are dropped, since there is no state to add
        // them to.
        for (Map.Entry entry : (Set<Map.Entry>) entries) {
            t_2 session = t((com.facebook.appevents.b_2) entry.getKey());
            if (session != null) {
                for (com.facebook.appevents.e_2 event : (List<com.facebook.appevents.e_2>) entry.getValue()) {
                    session.a(event);
                }
            }
        }
    }

    public final synchronized t_2 r(com.facebook.appevents.b_2 accessTokenAppIdPair) {
        Intrinsics.checkNotNullParameter(accessTokenAppIdPair, "accessTokenAppIdPair");
        // This is a pure lookup: unlike t, it creates nothing, so an unknown pair gives null.
        return (t_2) ((HashMap) this.b).get(accessTokenAppIdPair);
    }

    public final synchronized t_2 t(com.facebook.appevents.b_2 accessTokenAppId) {
        // Returns the existing state, or creates one from the current context's settings and
        // stores it under the key. If h6.d_2.h gives null, no state is created, nothing is stored
        // and null is returned.
        t_2 result = (t_2) ((HashMap) this.b).get(accessTokenAppId);

        if (result == null) {
            Context context = com.facebook.v_2.a();

            com.facebook.internal.c_2 internalSettings = h6.d_2.h(context);

            if (internalSettings != null) {
                result = new t_2(internalSettings, com.facebook.appevents.k_2.b.m(context));
            }
        }
        if (result == null) {
            return null;
        }
        ((HashMap) this.b).put(accessTokenAppId, result);
        return result;
    }

    public final synchronized Set u() {
        // HashMap.keySet is a view backed by the map rather than a copy, so states that t adds
        // later show up in the returned set.
        Set keys = ((HashMap) this.b).keySet();
        Intrinsics.checkNotNullExpressionValue(keys, "stateMap.keys");

        return keys;
    }

    public final synchronized void w(a5.d_2 item) {
        // Clears b and c before the item joins the queue, so a queued item keeps no references
        // from its earlier use. The ArrayDeque grows as needed, so offer does not drop items.
        item.b = null;
        item.c = null;
        ((Queue) this.b).offer(item);
    }

    public final void p(h2.c_2 writer, z6.a_2 entity) {
        // Binds entity fields to positions 1 to 6 in a fixed order. Null strings are bound with f
        // instead of g, and the boolean becomes 1 or 0. The type at position 6 is turned into a
        // string through the dao in b; a null type binds null and returns early.
        writer.b(1, entity.a);
        String value = entity.b;
        if (value == null) {
            writer.f(2);
        } else {
            writer.g(2, value);
        }
        value = entity.c;
        if (value == null) {
            writer.f(3);
        } else {
            writer.g(3, value);
        }
        value = entity.d;
        if (value == null) {
            writer.f(4);
        } else {
            writer.g(4, value);
        }
        writer.b(5, (long) (entity.e ? 1 : 0));

        z6.b_2 type = entity.f;
        if (type == null) {
            writer.f(6);
            return;
        }
        writer.g(6, y6.e_2.a((y6.e_2) this.b, type));
    }

    /**
     * Hands the boolean and its field number to the stream's t0, completing the set of field
     * writers alongside A to P.
     */
    public final void z(int fieldNumber, boolean value) throws IOException {
        ((u_2) this.b).t0(fieldNumber, value);
    }
}
