package app.cache.keys;

import androidx.annotation.NonNull;

import b5.k_2;

import java.security.MessageDigest;

/**
 * Bộ khóa Cache dựa trên đối tượng (Object).
 * <p>
 * Sử dụng giá trị hàm toString() của một đối tượng bất kỳ để làm khóa cho bộ đệm.
 */
public final class ObjectKey implements k_2 {
    public final Object value;

    /**
     * Khởi tạo bộ khóa đối tượng.
     *
     * @param value Đối tượng làm khóa nhận diện (Không được null).
     */
    public ObjectKey(@NonNull Object value) {
        // Rejecting null here makes b, equals and hashCode fail at construction instead of later.
        if (value == null) {
            throw new NullPointerException("Argument must not be null");
        }
        this.value = value;
    }

    @Override
    public void b(@NonNull MessageDigest messageDigest) {
        // The digest is built from toString(), while equals and hashCode use the value's own
        // equality. The value's string form must be stable and must distinguish keys that are not
        // equal.
        messageDigest.update(value.toString().getBytes(k_2.a));
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return value.equals(other.value);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{object=" + value + '}';
    }
}
