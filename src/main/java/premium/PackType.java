/*
 * Ordinal order matters: reordering the constants changes which badge a row shows.
 */
package premium;

/** The badge of a premium pack row: none, "popular" or "best choice" (PremiumAdapter shows it by ordinal). */
public enum PackType {
    NORMAL,
    POPULAR,
    BEST_CHOICE
}
