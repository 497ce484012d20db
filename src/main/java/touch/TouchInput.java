/*
 * Plain mutable holder whose two public fields are set and read directly.
 */
package touch;

import java.util.List;

/** The touch events of one frame: the first count entries of events (MotionEventWrapper slots). */
public final class TouchInput {
    public List events;
    public int count;
}
