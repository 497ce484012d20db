/*
 * Computes the annotation list for a ProtoType on demand. invoke resolves the container class from
 * context.c, calls e or d on the object reached through context.a depending on useAlternateSource,
 * and converts the result with ListUtils.toList. If the class is unresolved, the shared
 * EmptyListHolder.EMPTY is returned instead of null.
 */
package deserialization;

import kotlin.jvm.internal.Intrinsics;
import deserialization.m_2;
import functions.Action;
import java.util.List;
import keys.ClassKey;
import lists.EmptyListHolder;
import lists.ListUtils;
import types.ProtoType;
import app.tasks.q0_2;

public final class ProtoTypeAnnotationsSupplier implements Action {
    public final MemberProtoReader container;
    /**
     * This flag is fixed at construction. When true, invoke calls e. When false, it calls d.
     */
    public final boolean useAlternateSource;
    public final ProtoType proto;

    public ProtoTypeAnnotationsSupplier(MemberProtoReader container, boolean useAlternateSource, ProtoType proto) {
        this.container = container;
        this.useAlternateSource = useAlternateSource;
        this.proto = proto;
    }

    @Override
    public final Object invoke() {
        MemberProtoReader container = this.container;
        Intrinsics.checkNotNullParameter(container, "this$0");
        ProtoType proto = this.proto;
        Intrinsics.checkNotNullParameter(proto, "$proto");
        q0_2 context = container.context;
        ResolvedClass resolved = container.resolve((ClassKey) context.c);
        List list;
        if (resolved != null) {
            if (useAlternateSource) {
                list = ListUtils.toList(((m_2) context.a).e.e(resolved, proto));
            } else {
                list = ListUtils.toList(((m_2) context.a).e.d(resolved, proto));
            }
        } else {
            // When resolve returns null, no lookup happens, and this null is replaced by the empty
            // list below.
            list = null;
        }
        return list == null ? EmptyListHolder.EMPTY : list;
    }
}
