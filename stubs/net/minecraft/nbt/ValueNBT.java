// Stand-in holder for Minecraft's single-value NBT tags (numbers, string, arrays): host-internal; plain behaviour.
package net.minecraft.nbt;

import java.util.Arrays;

public final class ValueNBT implements INBT { // host: one class for byte/short/int/long/float/double/string/arrays
    final byte id;
    final Object value;
    ValueNBT(int id, Object value) { this.id = (byte) id; this.value = value; }
    public byte getId() { return id; }
    public Object getValue() { return value; } // host
    public INBT copy() {
        if (value instanceof int[]) return new ValueNBT(id, ((int[]) value).clone());
        if (value instanceof long[]) return new ValueNBT(id, ((long[]) value).clone());
        if (value instanceof byte[]) return new ValueNBT(id, ((byte[]) value).clone());
        return this;
    }
    public boolean equals(Object o) {
        if (!(o instanceof ValueNBT) || ((ValueNBT) o).id != id) return false;
        Object v = ((ValueNBT) o).value;
        if (value instanceof int[]) return Arrays.equals((int[]) value, (int[]) v);
        if (value instanceof long[]) return Arrays.equals((long[]) value, (long[]) v);
        if (value instanceof byte[]) return Arrays.equals((byte[]) value, (byte[]) v);
        return value.equals(v);
    }
    public int hashCode() { return value instanceof int[] ? Arrays.hashCode((int[]) value) : value instanceof long[] ? Arrays.hashCode((long[]) value) : value instanceof byte[] ? Arrays.hashCode((byte[]) value) : value.hashCode(); }
    /**
     * Numbers print with no type suffix and arrays as [1, 2], unlike Minecraft's tags, which print
     * SNBT such as 5b, 3L or [I;1,2].
     */
    public String toString() {
        if (value instanceof int[]) return Arrays.toString((int[]) value);
        if (value instanceof long[]) return Arrays.toString((long[]) value);
        if (value instanceof byte[]) return Arrays.toString((byte[]) value);
        return value instanceof String ? "\"" + value + "\"" : String.valueOf(value);
    }
    public static ValueNBT ofByte(byte v) { return new ValueNBT(1, v); } // host
    public static ValueNBT ofShort(short v) { return new ValueNBT(2, v); } // host
    public static ValueNBT ofInt(int v) { return new ValueNBT(3, v); } // host
    public static ValueNBT ofLong(long v) { return new ValueNBT(4, v); } // host
    public static ValueNBT ofFloat(float v) { return new ValueNBT(5, v); } // host
    public static ValueNBT ofDouble(double v) { return new ValueNBT(6, v); } // host
    public static ValueNBT ofString(String v) { return new ValueNBT(8, v); } // host
}
