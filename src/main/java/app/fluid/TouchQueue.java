package app.fluid;

import android.view.MotionEvent;

import com.magicfluids.MotionEventWrapper;

import java.util.concurrent.ArrayBlockingQueue;

/**
 * Singleton pool of 1024 wrappers. The UI side moves wrappers from freeEvents to pendingEvents,
 * and the renderer copies them and returns them. The total never changes, so pendingEvents cannot
 * overflow.
 */
public final class TouchQueue {
    public static final TouchQueue INSTANCE;
    // Pool of reusable event objects and the events waiting for the render thread
    public ArrayBlockingQueue freeEvents;
    public ArrayBlockingQueue pendingEvents;

    /**
     * Returns false when the pool is exhausted, and the event is dropped. Callers then stop
     * queueing the remaining pointers.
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

        // Codes are MotionEvent actions: 0 down, 1 up, 3 cancel (queued as up), 5 and 6 pointer
        // down/up, 2 move. Down, up and move queue every pointer. Pointer down/up queue only the
        // action-index pointer.
        if  (motionEventAction == 0) {
            for (int i = 0; i < motionEvent.getPointerCount(); ++i) {
                int ID = motionEvent.getPointerId(i);
                if (!queueEvent(
                    motionEvent.getX(i),
                    0,
                    (float) motionEvent.getY(i),
                    ID
                    ))
                    break;
            }
        }else if (motionEventAction == 1 || motionEventAction == 3) {
            for (int i2 = 0; i2 < motionEvent.getPointerCount(); i2++) {
                int ID = motionEvent.getPointerId(i2);
                if (!queueEvent(
                        motionEvent.getX(i2),
                        1,
                        (float) motionEvent.getY(i2),
                        ID
                )) break;
            }
        } else if (motionEventAction == 5) {
            int i3 = motionEvent.getActionIndex();
            int ID = motionEvent.getPointerId(i3);
            queueEvent(
                motionEvent.getX(i3),
                5,
                (float) motionEvent.getY(i3),
                ID
            );
        }

        if (motionEventAction == 6) {
            int i4 = motionEvent.getActionIndex();
            int ID = motionEvent.getPointerId(i4);
            queueEvent(
                 motionEvent.getX(i4),
                    6,
                    (float) motionEvent.getY(i4),
                    ID
            );
        }

        if (motionEventAction == 2) {
            for (int i = 0; i < motionEvent.getPointerCount(); i++) {
                int ID = motionEvent.getPointerId(i);
                if (!queueEvent(motionEvent.getX(i), 2, motionEvent.getY(i), ID))
                    break;
            }
        }

    }
    static{
        TouchQueue touchQueue = new TouchQueue();
        touchQueue.freeEvents = new ArrayBlockingQueue(1024);
        touchQueue.pendingEvents = new ArrayBlockingQueue( 1024);

        for (int i = 0; i < 1024; i++) {
            touchQueue.freeEvents.add(
                new MotionEventWrapper()
            );
        }

        INSTANCE = touchQueue;
    }
}
