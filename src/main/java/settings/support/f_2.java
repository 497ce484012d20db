package settings.support;

/** The same checks as b8.f_2, under the name some files import. */
public final class f_2 extends b8.f_2 {
    private f_2() {
    }
}
