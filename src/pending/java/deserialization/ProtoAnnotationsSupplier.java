/*
 * Computes a member's annotation list from a protobuf message on demand. invoke resolves the
 * container class from the reader's context key and passes the class, the proto and the kind to
 * one of two methods on the object reached through context.a. The variant fixed at construction
 * decides which method runs. If the class cannot be resolved, or the call yields null,
 * EmptyListHolder.EMPTY is returned instead.
 */
package deserialization;

import kotlin.jvm.internal.Intrinsics;
import deserialization.m_2;
import functions.Action;
import java.util.List;
import keys.ClassKey;
import lists.EmptyListHolder;
import lists.ListUtils;
import messages.ProtoMessage;
import text.TextFormatter;
import app.tasks.q0_2;

public final class ProtoAnnotationsSupplier implements Action {
    /**
     * A value of 0 selects the first branch of invoke, and every other value falls into the
     * default branch.
     */
    public final int variant;
    public final MemberProtoReader container;
    public final ProtoMessage proto;
    public final int kind;

    public ProtoAnnotationsSupplier(MemberProtoReader container, ProtoMessage proto, int kind, int variant) {
        this.variant = variant;
        this.container = container;
        this.proto = proto;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        List empty = EmptyListHolder.EMPTY;
        int variant = this.variant;
        List list = null;
        int kind = this.kind;
        ProtoMessage proto = this.proto;
        MemberProtoReader container = this.container;
        switch (variant) {
            case 0:
                {
                    // checkNotNullParameter throws if construction received a null container or
                    // proto, before any lookup runs.
                    Intrinsics.checkNotNullParameter(container, "this$0");
                    Intrinsics.checkNotNullParameter(proto, "$proto");
                    TextFormatter.checkValueNotNull(kind, "$kind");
                    q0_2 context = container.context;
                    // context.c is cast to ClassKey and resolved through the container. A null
                    // result skips the lookup and leaves list null.
                    ResolvedClass resolved = container.resolve((ClassKey) context.c);
                    if (resolved != null) {
                        // Here the result goes through ListUtils.toList. The default branch
                        // returns the result of k unchanged.
                        list = ListUtils.toList(((m_2) context.a).e.g(resolved, proto, kind));
                    }
                    // A null list, from an unresolved class, is replaced by the shared empty list.
                    return list != null ? list : empty;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(container, "this$0");
                    Intrinsics.checkNotNullParameter(proto, "$proto");
                    TextFormatter.checkValueNotNull(kind, "$kind");
                    q0_2 context = container.context;
                    ResolvedClass resolved = container.resolve((ClassKey) context.c);
                    if (resolved != null) {
                        list = ((m_2) context.a).e.k(resolved, proto, kind);
                    }
                    return list != null ? list : empty;
                }
        }
    }
}
