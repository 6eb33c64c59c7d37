// Stand-in for Minecraft's INBT: the common type of every NBT tag; plain behaviour.
package net.minecraft.nbt;

public interface INBT {
    byte getId(); // host: tag type id (1 byte .. 12 long array, 9 list, 10 compound)
    INBT copy(); // host: deep copy
}
