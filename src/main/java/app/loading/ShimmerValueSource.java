/*
 * Maps an animation progress to the value a shimmer draws.
 */
package app.loading;

/** Gives the shimmer's value (a colour, a matrix or a shader) at a progress from 0 to 1. */
public interface ShimmerValueSource {
    Object getValue(float progress);
}
