/*
 * One shared h3.l_2 created by h3.l_2.k from five short strings.
 */
package x3;

public abstract class z_2 {
    public static final h3.l_2 a = h3.l_2.k("nm", "p", "s", "r", "hd");
}
