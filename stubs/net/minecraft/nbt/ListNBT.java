// Stand-in for Minecraft's ListNBT: an ordered list of tags; plain behaviour.
package net.minecraft.nbt;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ListNBT extends AbstractList<INBT> implements INBT {
    private final List<INBT> list = new ArrayList<>();
    public byte getId() { return 9; }
    public INBT copy() { ListNBT l = new ListNBT(); for (INBT t : list) l.list.add(t.copy()); return l; }
    public byte getElementType() { return list.isEmpty() ? 0 : list.get(0).getId(); } // host
    public INBT get(int i) { return list.get(i); }
    public INBT set(int i, INBT t) { return list.set(i, t); }
    /**
     * No element-type check here; Minecraft's list throws when given a tag of another type.
     */
    public void add(int i, INBT t) { list.add(i, t); }
    public INBT remove(int i) { return list.remove(i); }
    public int size() { return list.size(); }
}
