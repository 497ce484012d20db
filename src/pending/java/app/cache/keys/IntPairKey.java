package app.cache.keys;

import b5.k_2;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import org.jetbrains.annotations.NotNull;

import app.io.n_2;

/**
 * Bộ khóa Cache dạng kết hợp.
 * <p>
 * Kết hợp một mã số nguyên (Int) và một khóa bất kỳ (Key) để tạo định danh.
 */
public final class IntPairKey implements k_2 {
    public final int number;
    public final k_2 key;

    /**
     * Khởi tạo bộ khóa kết hợp.
     *
     * @param number Giá trị nguyên.
     * @param key    Khóa bổ sung.
     */
    public IntPairKey(int number, k_2 key) {
        this.number = number;
        this.key = key;
    }

    /**
     * Cập nhật MessageDigest bằng khóa bổ sung, rồi đến 4 byte của số nguyên.
     */
    @Override
    public void b(@NotNull MessageDigest messageDigest) {
        // Order matters: the key's bytes go in first, then the number as 4 big-endian bytes (1
        // becomes 00 00 00 01). Swapping the order changes every digest.
        key.b(messageDigest);
        messageDigest.update(ByteBuffer.allocate(4).putInt(number).array());
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof IntPairKey) {
            IntPairKey thatKey = (IntPairKey) o;
            // Both parts must match. hashCode combines the same two fields, so change them
            // together.
            return number == thatKey.number && key.equals(thatKey.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return n_2.h(number, key);
    }
}
