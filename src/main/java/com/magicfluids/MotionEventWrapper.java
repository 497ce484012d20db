package com.magicfluids;

/**
 * One touch event as the simulation takes it: Type is the MotionEvent action (0 down, 1 up, 2 move,
 * 5 pointer down, 6 pointer up), PosX/PosY the position in pixels, ID the pointer id.
 */
public final class MotionEventWrapper {
    public int Type;
    public float PosX;
    public float PosY;
    public int ID;

    public void set(MotionEventWrapper src) {
        Type = src.Type;
        PosX = src.PosX;
        PosY = src.PosY;
        ID = src.ID;
    }
}
