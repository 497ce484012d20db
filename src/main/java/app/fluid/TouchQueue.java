/*
 * Passes touch input from onTouchEvent to the render thread through two bounded queues that share
 * one pool of 1024 MotionEventWrapper objects. queueEvent takes a free object, fills it and
 * appends it to pendingEvents; WallpaperRenderer.onDrawFrame drains pendingEvents, copies each
 * object and returns it to freeEvents. When the pool is empty, events are dropped instead of
 * allocated.
 */
package app.fluid;

import android.view.MotionEvent;

import com.magicfluids.MotionEventWrapper;

import java.util.concurrent.ArrayBlockingQueue;

public final class TouchQueue {
    /**
     * The single shared instance, built in the static block below.
     */
    public static final TouchQueue INSTANCE;
    // Pool of reusable event objects and the events waiting for the render thread
    public ArrayBlockingQueue freeEvents;
    public ArrayBlockingQueue pendingEvents;

    /**
     * Returns false when no free object is left. Objects only enter pendingEvents after leaving
     * freeEvents, so with 1024 objects in total the add below never exceeds that queue's capacity.
     */
    public final boolean queueEvent(float x, int type, float y, int ID){
        MotionEventWrapper event = (MotionEventWrapper) freeEvents.poll();

        if (event == null)
            return false;

        event.Type = type;
        event.PosX = x;
        event.PosY = y;
        event.ID = ID;

        pendingEvents.add(event);
        return true;
    }

    public final void onTouchEvent(MotionEvent motionEvent) {
        int motionEventAction = motionEvent.getActionMasked();

        // Cancel is queued as up. Down, up and move queue every pointer. Pointer down/up queue only
        // the action-index pointer.
        if  (motionEventAction == MotionEvent.ACTION_DOWN) {
            for (int i = 0; i < motionEvent.getPointerCount(); ++i) {
                int ID = motionEvent.getPointerId(i);
                // A false return means the pool is exhausted, so the remaining pointers of this
                // event are skipped.
                if (!queueEvent(
                    motionEvent.getX(i),
                    MotionEvent.ACTION_DOWN,
                    motionEvent.getY(i),
                    ID
                    ))
                    break;
            }
        }else if (motionEventAction == MotionEvent.ACTION_UP || motionEventAction == MotionEvent.ACTION_CANCEL) {
            for (int i = 0; i < motionEvent.getPointerCount(); i++) {
                int ID = motionEvent.getPointerId(i);
                if (!queueEvent(
                        motionEvent.getX(i),
                        MotionEvent.ACTION_UP,
                        motionEvent.getY(i),
                        ID
                )) break;
            }
        } else if (motionEventAction == MotionEvent.ACTION_POINTER_DOWN) {
            // The action index identifies the one pointer that went down; other pointers did not
            // change.
            int pointerIndex = motionEvent.getActionIndex();
            int ID = motionEvent.getPointerId(pointerIndex);
            queueEvent(
                motionEvent.getX(pointerIndex),
                MotionEvent.ACTION_POINTER_DOWN,
                motionEvent.getY(pointerIndex),
                ID
            );
        }

        // A separate if rather than else-if behaves the same, because only one action value can
        // match.
        if (motionEventAction == MotionEvent.ACTION_POINTER_UP) {
            int pointerIndex = motionEvent.getActionIndex();
            int ID = motionEvent.getPointerId(pointerIndex);
            queueEvent(
                 motionEvent.getX(pointerIndex),
                    MotionEvent.ACTION_POINTER_UP,
                    motionEvent.getY(pointerIndex),
                    ID
            );
        }

        if (motionEventAction == MotionEvent.ACTION_MOVE) {
            for (int i = 0; i < motionEvent.getPointerCount(); i++) {
                int ID = motionEvent.getPointerId(i);
                if (!queueEvent(motionEvent.getX(i), MotionEvent.ACTION_MOVE, motionEvent.getY(i), ID))
                    break;
            }
        }

    }
    static{
        TouchQueue touchQueue = new TouchQueue();
        touchQueue.freeEvents = new ArrayBlockingQueue(1024);
        touchQueue.pendingEvents = new ArrayBlockingQueue( 1024);

        // The pool starts full, with one object per slot of pendingEvents.
        for (int i = 0; i < 1024; i++) {
            touchQueue.freeEvents.add(
                new MotionEventWrapper()
            );
        }

        INSTANCE = touchQueue;
    }
}
