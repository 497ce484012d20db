/*
 * Tags list rows so that adapters can tell ad slots from content.
 */
package app.ui2;

/** What a list item is: an ad slot or a data item. */
public enum AdItemType {
    AD,
    DATA
}
