/*
 * Fans each call of a() out to every added listener in insertion order. The constructor copies
 * config.e and config.a and obtains three objects from config.b, config.c and config.d. It passes
 * each of them to registry.f and then hands itself to each through a(this). Batches passed to b
 * are ignored.
 */
package dispatch;

import dispatch.c_2;
import q3.a_2;
import q3.i_2;
import u3.p_2;
import v3.b_2;

import java.util.ArrayList;
import java.util.List;

public final class ListenerHub implements c_2, a_2 {
    public final ArrayList listeners = new ArrayList();
    public final boolean enabled;
    public final int capacity;
    public final i_2 primary;
    public final i_2 secondary;
    public final i_2 tertiary;

    public ListenerHub(b_2 registry, p_2 config) {
        this.enabled = config.e;
        this.capacity = config.a;
        this.primary = config.b.a();
        this.secondary = config.c.a();
        this.tertiary = config.d.a();
        registry.f(this.primary);
        registry.f(this.secondary);
        registry.f(this.tertiary);
        this.primary.a(this);
        this.secondary.a(this);
        this.tertiary.a(this);
    }

    @Override
    public final void b(List successBatch, List errorBatch) {
    }

    /**
     * Appends without a duplicate check, so a listener added twice is called twice per dispatch.
     */
    public final void addListener(a_2 listener) {
        this.listeners.add(listener);
    }

    @Override
    public final void a() {
        // size() is read again on each pass, so a listener added during dispatch is also called in
        // the same round.
        for (int i = 0; i < this.listeners.size(); i++) {
            ((a_2) this.listeners.get(i)).a();
        }
    }
}
